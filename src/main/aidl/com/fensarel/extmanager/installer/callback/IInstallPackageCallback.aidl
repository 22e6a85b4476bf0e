package com.fensarel.extmanager.installer.callback;

interface IInstallPackageCallback {
    void result(boolean isSuccess);
    void progress(int progress);
}
