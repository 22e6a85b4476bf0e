package com.fensarel.extmanager.source.callback;

/** Declares the hand-written Java interface for the aidl compiler; it is not generated. */
interface ISourceChargeCallback {
    void sourceCharge(boolean isSwitchUsb);
}
