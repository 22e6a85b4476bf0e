package com.fensarel.extmanager.installer.callback;

interface IVerifyCallback {
    void result(boolean isSuccess);
    void progress(int progress);
}
