package com.fensarel.extmanager.sound;

import com.fensarel.extmanager.sound.callback.IMicrophoneCallback;
import com.fensarel.extmanager.sound.callback.ISoundAngleCallback;

interface ISoundManager {
    void setMicMute();
    void setMicUnMute();
    void registerMicrophoneListener(String packageName, IMicrophoneCallback callback);
    void unregisterMicrophoneListener(String packageName);
    boolean setDeviceDoaCbEnable(boolean isEnable);
    void registerAngleListener(String packageName, ISoundAngleCallback callback);
    void unregisterAngleListener(String packageName);
}
