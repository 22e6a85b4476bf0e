package com.fensarel.extmanager.power.callback;

/**
 * Implemented by apps and called through the binder stub that
 * TPowerManager.registerPowerOffListener creates, so it runs on a binder thread.
 */
public interface IPowerOffListener {

    /**
     * Called when the device is powering off.
     */
    void powerOffListener();
}
