package com.fensarel.extmanager.sound.callback;

/**
 * Plain in-process listener; unlike ISoundAngleCallback it declares no RemoteException.
 */
public interface AngleChargeListener {
    /**
     * 监听AngleValue改变
     *
     * @param angleValue 声音角度值
     */
    void soundAngleChargeListener(float angleValue);

}
