/*
 * Drives each of the library's managers once, in the order a board app might, and logs what comes
 * back through print. ExtProxy.start runs first so that the ext_proxy service exists when the
 * managers first bind to it. The screen and source blocks show the listener pattern: register
 * under PACKAGE, cause a change, then unregister under the same name. The camera, power, picture
 * and authority blocks each call a setter or add an entry, then read the result back.
 */
import android.util.Log;

import com.fensarel.extmanager.authority.AuthorityManager;
import com.fensarel.extmanager.camera.TCameraManager;
import com.fensarel.extmanager.camera.model.ManualModel;
import com.fensarel.extmanager.device.TDeviceManager;
import com.fensarel.extmanager.picture.TPictureManager;
import com.fensarel.extmanager.power.AlarmInfo;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.source.TSourceManager;
import com.fensarel.extproxy.ExtProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library as an app on the board uses it, against the ext_proxy stand-in under Robolectric.
 * Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class ExtManagerExample {
    private static final String TAG = "EXT-Example";
    /**
     * This is the key for every listener registration here, and it has to be non-empty because
     * ListenerRulesTest shows that an empty package name is ignored.
     */
    private static final String PACKAGE = "com.example.board";

    private static void print(String line) {
        Log.i(TAG, line);
    }

    @Test
    public void run() {
        ExtProxy.start();

        TDeviceManager device = TDeviceManager.getInstance();
        device.setDeviceName("Meeting Room 3");
        print("device name: " + device.getDeviceName());

        device.registerScreenStatusChargeListener(PACKAGE,
                displayOff -> print("screen listener: displayOff=" + displayOff));
        // The listener gets displayOff, which is the inverse of getScreenStatus:
        // TDeviceManagerTest records true here and false after setScreenOn.
        device.setScreenOff();
        print("screen on after setScreenOff: " + device.getScreenStatus());
        device.setScreenOn();
        print("screen on after setScreenOn: " + device.getScreenStatus());
        device.unregisterScreenStatusChargeListener(PACKAGE);

        TSourceManager source = TSourceManager.getInstance();
        source.registerSourceChargeListener(PACKAGE,
                isSwitchUsb -> print("source listener: isSwitchUsb=" + isSwitchUsb));
        print("switch to HDMI1: " + source.setCurrentSource(TSourceManager.SOURCE_HDMI1));
        print("current source: " + source.getCurrentSourceValue());
        source.unregisterSourceChargeListener(PACKAGE);

        TCameraManager camera = TCameraManager.getInstance();
        String id = camera.addManual();
        camera.modifyManualName(id, "Desk");
        // The new entry is read back after updateManual. An entry that has not been renamed has
        // the name "" and a url of MANUAL_URL followed by its id, as TCameraManagerTest shows.
        camera.updateManual();
        for (ManualModel manual : camera.getManualList()) {
            print("recording: id=" + manual.getId() + " name=" + manual.getName()
                    + " url=" + manual.getUrl());
        }

        TPowerManager power = TPowerManager.getInstance();
        // The days are bit flags OR-ed into one int, and AlarmInfo.getDaysOfTheWeek prints the
        // same value back. addAlarm returns -1 when the service cannot be reached.
        long alarmId = power.addAlarm(7, 30, TPowerManager.MONDAY | TPowerManager.FRIDAY,
                TPowerManager.TYPE_BOOT);
        print("boot alarm added: id=" + alarmId);
        // getAllAlarmList returns null when the service is missing, so this loop depends on the
        // ExtProxy started above.
        for (AlarmInfo alarm : power.getAllAlarmList()) {
            print("alarm: id=" + alarm.getId() + " " + alarm.getHourOfDay() + ":" + alarm.getMinute()
                    + " days=" + alarm.getDaysOfTheWeek() + " type=" + alarm.getType());
        }

        TPictureManager picture = TPictureManager.getInstance();
        picture.setBrightness(65);
        print("brightness: " + picture.getBrightness());

        print("key verified: " + AuthorityManager.getInstance().verify("example-key"));
    }
}
