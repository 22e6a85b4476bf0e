/*
 * Stand-in for the board's "ext_proxy" system service: the installer. It installs nothing; a
 * package file counts as installed or verified when it exists.
 */
package com.fensarel.extproxy;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.fensarel.extmanager.installer.IInstallerManager;
import com.fensarel.extmanager.installer.callback.IInstallPackageCallback;
import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;
import com.fensarel.extmanager.installer.callback.IVerifyCallback;

import java.io.File;

/**
 * installSystemPackage reports nothing unless setInstallSystemPackageListener ran first. Each
 * report gives the PROGRESS_STEPS values in order, then the result, all before the method returns.
 * unInstallSilentApp removes nothing.
 */
public class InstallerService extends IInstallerManager.Stub {
    /**
     * The progress values reported while a system package is verified or installed.
     */
    public static final int[] PROGRESS_STEPS = {0, 50, 100};

    private IInstallPackageCallback mInstallListener;

    @Override
    public void installSilentApp(String path, IPackageStatusCallback callback) throws RemoteException {
        ExtProxy.log("installSilentApp", path);
        callback.result(new File(path).isFile());
    }

    @Override
    public void startActivityAfterInstall(String packageName, String activity) {
        ExtProxy.log("startActivityAfterInstall", packageName, activity);
    }

    @Override
    public void startServiceAfterInstall(String packageName, String action) {
        ExtProxy.log("startServiceAfterInstall", packageName, action);
    }

    /**
     * Succeeds for a package that Android's package manager knows.
     */
    @Override
    public void unInstallSilentApp(String packageName, IPackageStatusCallback callback) throws RemoteException {
        ExtProxy.log("unInstallSilentApp", packageName);
        boolean installed;
        try {
            ExtProxy.context().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        callback.result(installed);
    }

    @Override
    public void verifySystemPackage(String path, IVerifyCallback callback) throws RemoteException {
        ExtProxy.log("verifySystemPackage", path);
        for (int step : PROGRESS_STEPS) {
            callback.progress(step);
        }
        callback.result(new File(path).isFile());
    }

    @Override
    public void installSystemPackage(String binPath) throws RemoteException {
        ExtProxy.log("installSystemPackage", binPath);
        if (mInstallListener == null) {
            return;
        }
        for (int step : PROGRESS_STEPS) {
            mInstallListener.progress(step);
        }
        mInstallListener.result(new File(binPath).isFile());
    }

    @Override
    public void setInstallSystemPackageListener(IInstallPackageCallback callback) {
        mInstallListener = callback;
    }
}
