/*
 * Registers a listener of each of five kinds (screen, source, microphone, angle and power-off),
 * and causeEachEvent then triggers events of every kind. With empty package names, the shared
 * counter mEvents must stay at zero. With null listeners, the test only requires that no event
 * throws, and it unregisters all five afterwards.
 */
package com.fensarel.extmanager;

import static org.junit.Assert.assertEquals;

import com.fensarel.extmanager.device.TDeviceManager;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.sound.TSoundManager;
import com.fensarel.extmanager.source.TSourceManager;

import org.junit.Test;

/**
 * Registrations go by package name: an empty name is ignored, and a null listener is registered
 * but drops its events.
 */
public class ListenerRulesTest extends StandInCase {
    private final TDeviceManager mDevice = TDeviceManager.getInstance();
    private final TSourceManager mSource = TSourceManager.getInstance();
    private final TSoundManager mSound = TSoundManager.getInstance();
    private final TPowerManager mPower = TPowerManager.getInstance();
    /**
     * Counts the callbacks from all five listeners together.
     */
    private int mEvents;

    @Test
    public void anEmptyPackageNameIsIgnored() {
        mDevice.registerScreenStatusChargeListener("", off -> mEvents++);
        mSource.registerSourceChargeListener("", usb -> mEvents++);
        mSound.registerMicrophoneListener("", mute -> mEvents++);
        mSound.registerAngleListener("", angle -> mEvents++);
        mPower.registerPowerOffListener("", () -> mEvents++);
        causeEachEvent();
        assertEquals(0, mEvents);
    }

    @Test
    public void aNullListenerDropsItsEvents() {
        mDevice.registerScreenStatusChargeListener("com.demo", null);
        mSource.registerSourceChargeListener("com.demo", null);
        mSound.registerMicrophoneListener("com.demo", null);
        mSound.registerAngleListener("com.demo", null);
        mPower.registerPowerOffListener("com.demo", null);
        causeEachEvent();
        // Removes the five com.demo registrations so that they are not left behind on the shared
        // singletons.
        mDevice.unregisterScreenStatusChargeListener("com.demo");
        mSource.unregisterSourceChargeListener("com.demo");
        mSound.unregisterMicrophoneListener("com.demo");
        mSound.unregisterAngleListener("com.demo");
        mPower.unregisterPowerOffListener("com.demo");
    }

    private void causeEachEvent() {
        mDevice.setScreenOff();
        mDevice.setScreenOn();
        mSource.setCurrentSource(TSourceManager.SOURCE_HDMI1);
        // Switching to HDMI1 and then back to SOURCE_ANDROID gives a change in each direction,
        // just as screen off then on and mute then unmute do.
        mSource.setCurrentSource(TSourceManager.SOURCE_ANDROID);
        mSound.setMicMute();
        mSound.setMicUnMute();
        // Angle callbacks are switched on before an angle is fed from the service side through
        // mProxy.
        mSound.setDeviceDoaCbEnable(true);
        try {
            mProxy.sound.feedAngle(10f);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        mPower.shutDown();
    }
}
