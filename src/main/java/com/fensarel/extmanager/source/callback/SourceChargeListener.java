/*
 * In-process listener with the callback interface's single boolean method, without Binder.
 */
package com.fensarel.extmanager.source.callback;

public interface SourceChargeListener {
    public void sourceCharge(boolean isSwitchUsb);
}
