/*
 * Stand-in for the board's "ext_proxy" system service: the sound service. It tells the registered
 * callbacks of each microphone mute change; the mic array's sound angle, which no call causes, is
 * fed through feedAngle.
 */
package com.fensarel.extproxy;

import android.os.RemoteException;

import com.fensarel.extmanager.sound.ISoundManager;
import com.fensarel.extmanager.sound.callback.IMicrophoneCallback;
import com.fensarel.extmanager.sound.callback.ISoundAngleCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SoundService extends ISoundManager.Stub {
    private final Map<String, IMicrophoneCallback> mMicCallbacks = new LinkedHashMap<>();
    private final Map<String, ISoundAngleCallback> mAngleCallbacks = new LinkedHashMap<>();
    private boolean mMicMute;
    private boolean mDoaCbEnable;

    @Override
    public void setMicMute() throws RemoteException {
        setMute(true);
    }

    @Override
    public void setMicUnMute() throws RemoteException {
        setMute(false);
    }

    private void setMute(boolean mute) throws RemoteException {
        if (mMicMute == mute) {
            return;
        }
        mMicMute = mute;
        for (IMicrophoneCallback callback : new ArrayList<>(mMicCallbacks.values())) {
            callback.microphoneChangeListener(mute);
        }
    }

    @Override
    public void registerMicrophoneListener(String packageName, IMicrophoneCallback callback) {
        mMicCallbacks.put(packageName, callback);
    }

    @Override
    public void unregisterMicrophoneListener(String packageName) {
        mMicCallbacks.remove(packageName);
    }

    @Override
    public boolean setDeviceDoaCbEnable(boolean isEnable) {
        mDoaCbEnable = isEnable;
        return true;
    }

    @Override
    public void registerAngleListener(String packageName, ISoundAngleCallback callback) {
        mAngleCallbacks.put(packageName, callback);
    }

    @Override
    public void unregisterAngleListener(String packageName) {
        mAngleCallbacks.remove(packageName);
    }

    /**
     * The mic array's input: an angle reaches the angle callbacks while DOA callbacks are enabled.
     */
    public void feedAngle(float angle) throws RemoteException {
        if (!mDoaCbEnable) {
            return;
        }
        for (ISoundAngleCallback callback : new ArrayList<>(mAngleCallbacks.values())) {
            callback.soundAngleChargeListener(angle);
        }
    }
}
