/*
 * Checks BinderPool with the ext_proxy service present and with it absent. The first test asks the
 * pool for each binder code and expects a binder for the codes in use and null for BINDER_NONE and
 * BINDER_OTHER. The second test clears the cached singletons, marks ext_proxy unavailable, and
 * checks the value each manager returns when it has no binder, including that every installer
 * callback reports false. Its finally block restores the service and clears the singletons again,
 * so that later tests bind to the service afresh.
 */
package com.fensarel.extmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.authority.AuthorityManager;
import com.fensarel.extmanager.camera.TCameraManager;
import com.fensarel.extmanager.device.TDeviceManager;
import com.fensarel.extmanager.eth.TEthManager;
import com.fensarel.extmanager.installer.TInstallerManager;
import com.fensarel.extmanager.installer.callback.VerifyListener;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.source.TSourceManager;
import com.fensarel.extmanager.wifi.TWifiManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

public class BinderPoolTest extends StandInCase {

    @Test
    public void handsOutTheBinderOfEachCodeInUse() {
        BinderPool pool = BinderPool.getInstance();
        // Every int from BINDER_INSTALLER up to BINDER_PIC is treated as a code in use.
        // BINDER_VERIFY lies outside that range, so it is checked on its own below.
        for (int code = BinderPool.BINDER_INSTALLER; code <= BinderPool.BINDER_PIC; code++) {
            assertNotNull("code " + code, pool.queryBinder(code));
        }
        assertNotNull(pool.queryBinder(BinderPool.BINDER_VERIFY));
        assertNull(pool.queryBinder(BinderPool.BINDER_NONE));
        assertNull(pool.queryBinder(BinderPool.BINDER_OTHER));
    }

    @Test
    public void withoutTheServiceEveryManagerReturnsItsFallback() throws Exception {
        // Without this step, managers cached by earlier tests would still hold their live binders
        // and would never see the service go away.
        freshSingletons();
        ShadowServiceManager.setServiceAvailability("ext_proxy", false);
        try {
            assertNull(BinderPool.getInstance().queryBinder(BinderPool.BINDER_DEVICE));
            TDeviceManager device = TDeviceManager.getInstance();
            assertEquals(-1, device.getProjectId());
            assertNull(device.getSn());
            assertEquals("", device.getTopPackage());
            assertFalse(device.getScreenStatus());
            assertEquals(TDeviceManager.SCREEN_LANDSCAPE, device.getScreenRotation());
            assertEquals(TSourceManager.SOURCE_SWITCH_AUTO,
                    TSourceManager.getInstance().getSourceSwitchType());
            assertEquals(TWifiManager.WIFI_STATE_UNKNOWN, TWifiManager.getInstance().getWifiState());
            assertTrue(TEthManager.getInstance().isAutoIp());
            assertNull(TPowerManager.getInstance().getAllAlarmList());
            assertEquals(-1, TPowerManager.getInstance().addAlarm(1, 2, 0, TPowerManager.TYPE_BOOT));
            assertEquals(0, TCameraManager.getInstance().getDeviceState().length);
            assertFalse(AuthorityManager.getInstance().verify("key"));
            List<Boolean> results = new ArrayList<>();
            TInstallerManager installer = TInstallerManager.getInstance();
            // All three callbacks append to one list. The assertion below reads that list straight
            // after the calls, so it expects all three results to have arrived by then.
            installer.installSilentApp(newFile("a.apk"), results::add);
            installer.unInstallSilentApp("com.example.app", results::add);
            installer.verifySystemPackage(newFile("system.bin"), new VerifyListener() {
                @Override
                public void result(boolean isSuccess) {
                    results.add(isSuccess);
                }

                // Only the final result is collected; progress updates are ignored.
                @Override
                public void progress(int progress) {
                }
            });
            // There is one false per call, in call order: install, uninstall, verify.
            assertEquals(List.of(false, false, false), results);
        } finally {
            ShadowServiceManager.setServiceAvailability("ext_proxy", true);
            freshSingletons();
        }
    }
}
