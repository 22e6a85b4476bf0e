/*
 * Tests how ModelUtil maps the ro.build.product property to a board. It runs under Robolectric so
 * the property can be overridden through ShadowSystemProperties.
 */
package com.fensarel.extmanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ModelUtilTest {

    /**
     * Sets ro.build.product and drops the product that ModelUtil cached.
     */
    private static void product(String product) throws ReflectiveOperationException {
        ShadowSystemProperties.override("ro.build.product", product);
        Field platform = ModelUtil.class.getDeclaredField("platform");
        // The field is private and static, so it is opened by reflection and written with null as
        // the instance.
        platform.setAccessible(true);
        platform.set(null, "");
    }

    private static String boards() {
        // Lists every board check that answers true, so a product matching two boards, or none,
        // shows up in the string.
        return (ModelUtil.isA311D2() ? "A311D2 " : "") + (ModelUtil.isM9652() ? "M9652 " : "")
                + (ModelUtil.isT982() ? "T982 " : "") + (ModelUtil.isT963() ? "T963 " : "");
    }

    @Test
    public void tellsTheBoardFromTheProduct() throws Exception {
        product("t982");
        assertTrue(ModelUtil.isT982());
    }

    @Test
    public void eachProductPicksExactlyOneBoardAndTheFirstReadIsKept() throws Exception {
        product("t7_an400");
        assertEquals("A311D2 ", boards());
        product("tcl_m7642");
        assertEquals("M9652 ", boards());
        product("ak30a5");
        assertEquals("T963 ", boards());
        product("t982");
        assertEquals("T982 ", boards());
        // Overriding the property without clearing the field leaves the answer at T982, which
        // shows the first read is kept.
        ShadowSystemProperties.override("ro.build.product", "ak30a5");
        assertEquals("T982 ", boards());
        // An empty product matches no board.
        product("");
        assertEquals("", boards());
    }
}
