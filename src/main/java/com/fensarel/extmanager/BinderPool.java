/*
 * Keeps one process-wide handle to the binder registered as "ext_proxy" and hands out per-feature
 * binders from it by integer code. getInstance creates the single instance lazily. queryBinder
 * gets the pool proxy through getService, which caches it and links a death recipient that clears
 * the cache, so the next query looks the service up again. A failure anywhere on that path is
 * printed and gives null.
 */
package com.fensarel.extmanager;

import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

public class BinderPool {
    private IBinderPool mBinderPool;
    /**
     * Codes passed to queryBinder; in this program the managers ask for BINDER_VERIFY and
     * BINDER_CAMERA.
     */
    public static final int BINDER_NONE = -1;
    public static final int BINDER_VERIFY = -2;
    public static final int BINDER_INSTALLER = 0;
    public static final int BINDER_DEVICE = 1;
    public static final int BINDER_SOURCE = 2;
    public static final int BINDER_CAMERA = 3;
    public static final int BINDER_SOUND = 4;
    public static final int BINDER_POWER = 5;
    public static final int BINDER_ETH = 6;
    public static final int BINDER_WIFI = 7;
    public static final int BINDER_PIC = 8;
    public static final int BINDER_OTHER = 10;

    private static final String TAG = "BinderPool";
    private static volatile BinderPool sInstance = null;

    private IBinderPool getService() {
        if (mBinderPool != null) {
            return mBinderPool;
        }
        // If the service is not registered this proxy is null, so the asBinder call below throws,
        // and the catch leaves the cache null for a later retry.
        mBinderPool = IBinderPool.Stub.asInterface(ServiceManager.getService("ext_proxy"));
        try {
            mBinderPool.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    mBinderPool.asBinder().unlinkToDeath(this, 0);
                    mBinderPool = null;
                }
            }, 0);
        } catch (Exception e) {
            e.printStackTrace();
            mBinderPool = null;
        }
        return mBinderPool;

    }

    public static BinderPool getInstance() {
        if (sInstance == null) {
            synchronized (BinderPool.class) {
                if (sInstance == null) {
                    sInstance = new BinderPool();
                }
            }
        }
        return sInstance;
    }

    public IBinder queryBinder(int bindCode) {
        IBinder binder = null;
        try {
            binder = getService().queryBinder(bindCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binder;
    }
}
