package com.fensarel.extmanager.sound.callback;

/** Declares the hand-written Java interface for the aidl compiler; it is not generated. */
interface ISoundAngleCallback {
    void soundAngleChargeListener(float angleValue);
}
