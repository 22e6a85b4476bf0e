package com.fensarel.extmanager.installer;

import com.fensarel.extmanager.installer.callback.IInstallPackageCallback;
import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;
import com.fensarel.extmanager.installer.callback.IVerifyCallback;

interface IInstallerManager {
    void installSilentApp(String path, IPackageStatusCallback callback);
    void startActivityAfterInstall(String packageName, String activity);
    void startServiceAfterInstall(String packageName, String action);
    void unInstallSilentApp(String packageName, IPackageStatusCallback callback);
    void verifySystemPackage(String path, IVerifyCallback callback);
    void installSystemPackage(String binPath);
    void setInstallSystemPackageListener(IInstallPackageCallback callback);
}
