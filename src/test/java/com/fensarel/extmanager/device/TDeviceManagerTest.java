/*
 * Tests TDeviceManager against the device service of ExtProxy. Values the service stores are
 * checked by setting them and reading them back. Calls with nothing to read back are checked
 * through the lines the service logs, in call order; these are opening screens, setting date and
 * time, volume, log level and clearing app data. Identity values are compared with DeviceService
 * constants or, for serial, model and system version, with android.os.Build. The screen test also
 * checks that the listener receives displayOff, the opposite of getScreenStatus, and receives
 * nothing once it is unregistered.
 */
package com.fensarel.extmanager.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.fensarel.extmanager.StandInCase;
import com.fensarel.extproxy.DeviceService;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TDeviceManagerTest extends StandInCase {
    private final TDeviceManager mDevice = TDeviceManager.getInstance();

    @Test
    public void readsTheForegroundApp() {
        assertEquals(DeviceService.TOP_PACKAGE, mDevice.getTopPackage());
        assertEquals(DeviceService.TOP_ACTIVITY, mDevice.getTopActivity());
    }

    @Test
    public void screenShotWritesAnImageOfTheGivenSize() {
        String path = new File(context().getFilesDir(), "shot.png").getPath();
        // Only the last two arguments are checked against the decoded file: 480 by 270, a quarter
        // of 1920 by 1080 on each side. The bitmap is read back from the path the call was given.
        assertTrue(mDevice.screenShot(path, 0, 0, 1920, 1080, 480, 270));
        Bitmap shot = BitmapFactory.decodeFile(path);
        assertEquals(480, shot.getWidth());
        assertEquals(270, shot.getHeight());
    }

    @Test
    public void keepsTheBacklightAndReplacesTheBootLogoWhenBothFilesExist() throws Exception {
        mDevice.setBacklight(33);
        assertEquals(33, mDevice.getBacklight());
        String logo = newFile("logo.bmp");
        // The result is 0 when both the logo and the animation file exist, and -1 when the
        // animation path does not exist, with the same logo.
        assertEquals(0, mDevice.replaceBootLogoAnimation(logo, newFile("boot.zip")));
        assertEquals(-1, mDevice.replaceBootLogoAnimation(logo, "/no/such/boot.zip"));
    }

    @Test
    public void readsTheDeviceIdentity() {
        mDevice.setDeviceName("Room 4");
        assertEquals("Room 4", mDevice.getDeviceName());
        assertEquals(DeviceService.PROJECT_ID, mDevice.getProjectId());
        // Serial, model and system version come from Build as Robolectric sets it, not from
        // DeviceService constants.
        assertEquals(Build.SERIAL, mDevice.getSn());
        assertEquals(DeviceService.UUID, mDevice.getUuId());
        assertEquals(DeviceService.HOTSPOT_SSID, mDevice.getHotspotSSid());
        assertEquals(DeviceService.HOTSPOT_PWD, mDevice.getHotspotPwd());
        assertEquals(DeviceService.PROJECTION_SCREEN_CODE, mDevice.getProjectionScreenCode());
        assertEquals(DeviceService.WEATHER, mDevice.getWeather());
        assertEquals(DeviceService.DEVICE_TYPE, mDevice.getDeviceType());
        assertEquals(Build.MODEL, mDevice.getDeviceModel());
        assertEquals(DeviceService.MAC, mDevice.getMac());
        assertEquals(Build.DISPLAY, mDevice.getSystemVersion());
        assertEquals(DeviceService.DESTINATION, mDevice.getDestination());
        assertEquals(DeviceService.CUSTOM_START_PACKAGE, mDevice.getCustomStartPackage());
    }

    @Test
    public void screenChangesReachTheRegisteredListenerAsDisplayOff() {
        List<Boolean> displayOff = new ArrayList<>();
        // Turning the screen on before registering means that the first change the listener sees
        // is a switch off.
        mDevice.setScreenOn();
        mDevice.registerScreenStatusChargeListener("com.demo", displayOff::add);
        mDevice.setScreenOff();
        assertFalse(mDevice.getScreenStatus());
        mDevice.setScreenOn();
        assertTrue(mDevice.getScreenStatus());
        mDevice.unregisterScreenStatusChargeListener("com.demo");
        mDevice.setScreenOff();
        mDevice.setScreenOn();
        // Off gives displayOff true and on gives false. The off and on after unregistering add
        // nothing.
        assertEquals(Arrays.asList(true, false), displayOff);
    }

    @Test
    public void opensTheSystemScreens() {
        mDevice.openSettings();
        mDevice.openWhiteboard();
        mDevice.openFileManager("/sdcard/Download");
        mDevice.openProjectionScreen();
        mDevice.openMoreApp();
        mDevice.openWelcomePage();
        mDevice.openHomePage();
        mDevice.openClearAPP(true);
        // openFileManager logs its path and openClearAPP logs its flag, and the list also fixes
        // the call order.
        assertEquals(Arrays.asList("openSettings()", "openWhiteboard()",
                "openFileManager(/sdcard/Download)", "openProjectionScreen()", "openMoreApp()",
                "openWelcomePage()", "openHomePage()", "openClearAPP(true)"), logged());
    }

    @Test
    public void setsTheDateAndTime() {
        assertTrue(mDevice.setNTPService("ntp.board.lan"));
        assertEquals("ntp.board.lan", mDevice.getNTPService());
        mDevice.set24HourFormat(false);
        assertFalse(mDevice.is24HourFormat());
        mDevice.setAutoTime(false);
        assertFalse(mDevice.isAutoTime());
        mDevice.setTimeZone("Asia/Shanghai");
        assertEquals("Asia/Shanghai", mDevice.getCurrentTimeZone());
        mDevice.setTimeType("dd/MM/yyyy");
        assertEquals("dd/MM/yyyy", mDevice.getTimeType());
        // setDay, setTime and setCurrentTimeMillis are checked only through the log, where they
        // appear in call order with their arguments. The setters above are checked by reading
        // back, and none of them is logged.
        mDevice.setDay(2026, 12, 16);
        mDevice.setTime(9, 45);
        assertTrue(mDevice.setCurrentTimeMillis(1_800_000_000_000L));
        assertEquals(Arrays.asList("setDay(2026, 12, 16)", "setTime(9, 45)",
                "setCurrentTimeMillis(1800000000000)"), logged());
    }

    @Test
    public void keepsThePortsAndToggles() {
        // Setting true and then false shows that each getter follows the last setter rather than a
        // default. The results of setADBEnable and setUsbEnable are not checked, while the other
        // four setters must return true.
        for (boolean on : new boolean[]{true, false}) {
            mDevice.setADBEnable(on);
            mDevice.setUsbEnable(on);
            assertTrue(mDevice.setRS232Enable(on));
            assertTrue(mDevice.setInfraredEnable(on));
            assertTrue(mDevice.setWolEnable(on));
            assertTrue(mDevice.setAntiBurnScreenEnable(on));
            assertEquals(on, mDevice.isADBEnable());
            assertEquals(on, mDevice.isUsbEnable());
            assertEquals(on, mDevice.isRS232Enable());
            assertEquals(on, mDevice.isInfraredEnable());
            assertEquals(on, mDevice.isWolEnable());
            assertEquals(on, mDevice.isAntiBurnScreenEnable());
        }
    }

    @Test
    public void setsTheVolumeBootAppAndLogLevel() {
        mDevice.setBootApp("com.demo");
        assertEquals("com.demo", mDevice.getBootApp());
        mDevice.setVolume(35);
        mDevice.setLogVLevel();
        // Only these two calls are logged; setBootApp is checked by reading its value back
        // instead.
        assertEquals(Arrays.asList("setVolume(35)", "setLogVLevel()"), logged());
    }

    @Test
    public void readsTheStorageOfTheFileSystem() {
        long system = mDevice.getSystemSpace();
        // The system size is the total space of the file system that holds the app's files
        // directory.
        assertEquals(context().getFilesDir().getTotalSpace(), system);
        // Other processes write meanwhile, so the parts add up to the whole within 1 %.
        assertEquals(system, mDevice.getUsedSpace() + mDevice.getSurplusSpace(), system / 100.0);
    }

    @Test
    public void clearsAppDataButNotForAnEmptyName() {
        assertTrue(mDevice.clearAppData("com.demo", true));
        // An empty package name gives false and, as the log below shows, never reaches the
        // service.
        assertFalse(mDevice.clearAppData("", true));
        assertEquals(Collections.singletonList("clearAppData(com.demo, true)"), logged());
    }

    @Test
    public void keepsTheScreenRotation() {
        mDevice.setScreenRotation(TDeviceManager.SCREEN_VERTICAL_REVERSE);
        // The rotation is stored as set. SCREEN_LANDSCAPE is what getScreenRotation returns
        // without the service, as BinderPoolTest shows.
        assertEquals(TDeviceManager.SCREEN_VERTICAL_REVERSE, mDevice.getScreenRotation());
    }

    @Test
    public void keepsTheIRBlockedKeys() {
        List<String> keys = Arrays.asList(TDeviceManager.KEYCODE_HOME, TDeviceManager.KEYCODE_BACK);
        assertTrue(mDevice.setIRBlockedKeyList(keys));
        // List equality also compares order, so the keys must come back in the order they were
        // set.
        assertEquals(keys, mDevice.getIRBlockedKeyList());
    }
}
