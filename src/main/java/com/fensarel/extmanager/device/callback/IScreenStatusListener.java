/*
 * Callback that reports whether the display has turned off.
 */
package com.fensarel.extmanager.device.callback;

public interface IScreenStatusListener {

    /**
     * 屏幕状态监听
     */
    void screenStatusListener(boolean displayOff);
}
