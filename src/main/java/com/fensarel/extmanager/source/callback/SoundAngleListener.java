package com.fensarel.extmanager.source.callback;

/**
 * Plain in-process listener, not a Binder interface.
 */
public interface SoundAngleListener {
    /**
     * 声源角度
     * @param value 角度值
     */
    void soundAngleChargeListener(float value);

}
