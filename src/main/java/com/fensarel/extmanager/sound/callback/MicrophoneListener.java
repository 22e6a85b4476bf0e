package com.fensarel.extmanager.sound.callback;

/**
 * 麦克风监听回调
 */
public interface MicrophoneListener {
    /**
     * 麦克风状态改变回调
     *
     * @param status 麦克风状态
     */
    void microphoneChangeListener(boolean status);
}
