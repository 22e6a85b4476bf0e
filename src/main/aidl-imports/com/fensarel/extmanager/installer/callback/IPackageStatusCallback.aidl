package com.fensarel.extmanager.installer.callback;

/** Declares the hand-written Java interface for the aidl compiler; it is not generated. */
interface IPackageStatusCallback {
    void result(boolean isSuccess);
}
