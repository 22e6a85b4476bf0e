/*
 * Gives app code a singleton front end to a remote installer service obtained from BinderPool
 * under BINDER_INSTALLER. getService caches the proxy and drops it when the remote binder dies, so
 * the lookup is repeated on the next call. Each operation checks its string arguments before
 * calling through the proxy. Result and progress callbacks are wrapped in Binder Stub objects that
 * forward to the caller's plain listener interfaces. A null proxy or a remote error is caught; for
 * methods with a listener, the catch block usually reports a false result.
 */
package com.fensarel.extmanager.installer;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.installer.callback.IInstallPackageCallback;
import com.fensarel.extmanager.installer.callback.IPackageStatusCallback;
import com.fensarel.extmanager.installer.callback.IVerifyCallback;
import com.fensarel.extmanager.installer.callback.InstallPackageListener;
import com.fensarel.extmanager.installer.callback.PackageStatusListener;
import com.fensarel.extmanager.installer.callback.VerifyListener;

import java.io.File;

public class TInstallerManager {
    private static final String TAG = "EXT-TInstallerManager";
    /**
     * Volatile so double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private volatile static TInstallerManager sInstance;
    private IInstallerManager mInstallerManagerProxy;

    public static TInstallerManager getInstance(){
        if (sInstance == null) {
            synchronized (TInstallerManager.class) {
                if (sInstance == null) {
                    sInstance = new TInstallerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null while the remote service is not yet available; callers rely on the resulting
     * NullPointerException being caught.
     */
    private IInstallerManager getService() {
        if (mInstallerManagerProxy != null) {
            return mInstallerManagerProxy;
        }
        mInstallerManagerProxy = IInstallerManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_INSTALLER));
        if (mInstallerManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IInstallerManager is null");
            return null;
        }
        try {
            // If linking fails, the binder is already dead, so the cache is reset and null is
            // returned.
            mInstallerManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    mInstallerManagerProxy.asBinder().unlinkToDeath(this, 0);
                    // After this the next public call re-queries BinderPool, so a restarted
                    // service is picked up without restarting the caller.
                    mInstallerManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            mInstallerManagerProxy = null;
        }
        return mInstallerManagerProxy;
    }

    private TInstallerManager(){
        getService();
    }

    /**
     * 静默安装应用并回调结果
     */
    public void installSilentApp(String path, PackageStatusListener packageStatusListener){
        Log.d(TAG,"ext installSilentApp path:"+path);
        // Rejects an empty path or a missing local file before any remote call; the listener then
        // gets false right away.
        if (TextUtils.isEmpty(path) || !(new File(path)).exists()){
            Log.d(TAG,"The path is empty or file is not exists");
            if (null != packageStatusListener) {
                packageStatusListener.result(false);
            }
            return;
        }
        try {
            // The Stub is the object the remote side calls back; its result can arrive later, on a
            // Binder thread rather than the caller's thread.
            getService().installSilentApp(path, new IPackageStatusCallback.Stub() {
                @Override
                public void result(boolean isSuccess) throws RemoteException {
                    if (null != packageStatusListener) {
                        packageStatusListener.result(isSuccess);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != packageStatusListener) {
                packageStatusListener.result(false);
            }
        }
    }

    /**
     * 安装后启动指定Activity
     */
    public void startActivityAfterInstall(String packageName, String activity){
        // Both names are required; otherwise the method returns with no remote call and no signal
        // to the caller.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activity)){
            return;
        }
        try {
            getService().startActivityAfterInstall(packageName,activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装后启动服务
     */
    public void startServiceAfterInstall(String packageName, String action){
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(action)){
            return;
        }
        try {
            getService().startServiceAfterInstall(packageName,action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 静默卸载应用并回调结果
     */
    public void unInstallSilentApp(String packageName, PackageStatusListener packageStatusListener){
        // An empty package name returns without calling the listener at all, unlike the failure
        // path below.
        if (TextUtils.isEmpty(packageName)){
            return;
        }
        try {
            getService().unInstallSilentApp(packageName, new IPackageStatusCallback.Stub() {
                @Override
                public void result(boolean isSuccess) throws RemoteException {
                    if (null != packageStatusListener) {
                        packageStatusListener.result(isSuccess);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != packageStatusListener) {
                packageStatusListener.result(false);
            }
        }
    }

    /**
     * 校验系统包
     */
    public void verifySystemPackage(String path, VerifyListener verifyListener){
        // Only emptiness is checked here, not whether the file exists, so a missing file is left
        // to the remote side.
        if (TextUtils.isEmpty(path)){
            return;
        }
        try {
            // Progress values are passed through unchanged, and any range they follow is set by
            // the remote side.
            getService().verifySystemPackage(path, new IVerifyCallback.Stub() {
                @Override
                public void result(boolean isSuccess) throws RemoteException {
                    if (null != verifyListener) {
                        verifyListener.result(isSuccess);
                    }
                }

                @Override
                public void progress(int verifyProgress) throws RemoteException {
                    if (null != verifyListener) {
                        verifyListener.progress(verifyProgress);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != verifyListener) {
                verifyListener.result(false);
            }
        }
    }

    /**
     * 安装系统包
     */
    public void installSystemPackage(String binPath){
        // This call has no callback; its outcome is only reported through the listener set by
        // setInstallSystemPackageListener.
        if (TextUtils.isEmpty(binPath)){
            return;
        }
        try {
            getService().installSystemPackage(binPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统包安装监听
     */
    public void setInstallSystemPackageListener(InstallPackageListener installSystemPackageListener){
        // A null listener still registers a callback, which then discards every result and
        // progress event.
        try {
            getService().setInstallSystemPackageListener(new IInstallPackageCallback.Stub() {

                @Override
                public void result(boolean isSuccess) throws RemoteException {
                    if (null != installSystemPackageListener) {
                        installSystemPackageListener.result(isSuccess);
                    }
                }

                @Override
                public void progress(int installProgress) throws RemoteException {
                    if (null != installSystemPackageListener) {
                        installSystemPackageListener.progress(installProgress);
                    }
                }
            });
        } catch (Exception e) {
            // No listener is notified here, because registration failure has no callback path.
            e.printStackTrace();
        }
    }
}
