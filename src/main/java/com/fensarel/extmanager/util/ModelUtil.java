/*
 * Identifies which hardware build the device is by comparing the ro.build.product system property
 * with a fixed set of product strings. The property is read through reflection on the hidden
 * SystemProperties class and cached in a static field that all four checks share.
 */
package com.fensarel.extmanager.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class ModelUtil {
    private final static String MODEL = "ro.build.product";

    // V60
    private final static String V60 = "tcl_m7642";
    private final static String V60pro = "t7_an400";

    private final static String T982 = "t982";

    // T963
    private final static String T963 = "ak30a5";

    private static String platform = "";

    public static boolean isA311D2() {
        return V60pro.equals(getPlatform());
    }

    public static boolean isM9652() {
        return V60.equals(getPlatform());
    }

    public static boolean isT982() {
        return T982.equals(getPlatform());
    }

    public static boolean isT963() {
        return T963.equals(getPlatform());
    }

    private static String getPlatform() {
        // An empty result is not cached, so a device that reports no product re-reads the property
        // on every check.
        if (TextUtils.isEmpty(platform)) {
            platform = getPropertyString(MODEL, "");
        }
        return platform;
    }

    /**
     * Any reflection failure leaves defaultValue in place, and every read is logged with the value
     * it returns.
     */
    private static String getPropertyString(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DeviceUtil", "SystemProperties getPropertyString:" + value);
        return value;
    }
}
