/*
 * Tests that microphone mute changes and direction-of-arrival angles reach listeners registered by
 * package name, and stop reaching them once unregistered.
 */
package com.fensarel.extmanager.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TSoundManagerTest extends StandInCase {
    private final TSoundManager mSound = TSoundManager.getInstance();

    @Test
    public void muteChangesReachTheRegisteredListener() {
        List<Boolean> mute = new ArrayList<>();
        // The mic is unmuted before registering, so the listener sees only the mute and unmute
        // that follow: true, then false.
        mSound.setMicUnMute();
        mSound.registerMicrophoneListener("com.demo", mute::add);
        mSound.setMicMute();
        mSound.setMicUnMute();
        mSound.unregisterMicrophoneListener("com.demo");
        mSound.setMicMute();
        mSound.setMicUnMute();
        assertEquals(Arrays.asList(true, false), mute);
    }

    @Test
    public void anglesReachTheRegisteredListenerWhileEnabled() throws Exception {
        List<Float> angles = new ArrayList<>();
        mSound.registerAngleListener("com.demo", angles::add);
        assertTrue(mSound.setDeviceDoaCbEnable(true));
        // mProxy.sound.feedAngle pushes an angle from the service side. Only 42.5 arrives, since
        // 90 comes while the callback is disabled and 120 comes after unregistering.
        mProxy.sound.feedAngle(42.5f);
        mSound.setDeviceDoaCbEnable(false);
        mProxy.sound.feedAngle(90f);
        mSound.setDeviceDoaCbEnable(true);
        mSound.unregisterAngleListener("com.demo");
        mProxy.sound.feedAngle(120f);
        assertEquals(Collections.singletonList(42.5f), angles);
    }
}
