/*
 * Wraps a remote Ethernet service, reached through BinderPool, in a lazily built process-wide
 * singleton. Each public method calls getService. It reuses the cached proxy, or asks BinderPool
 * for the binder under BINDER_ETH and links a death recipient to it. When the remote side dies the
 * cache is cleared, so the next call looks the binder up again. Failures, including a null proxy
 * before the service is ready, are caught and turned into fixed fallback results.
 */
package com.fensarel.extmanager.eth;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;

public class TEthManager {
    private static final String TAG = "EXT-TEthManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static TEthManager sInstance;
    private IEthManager mTEthManagerProxy;

    public static TEthManager getInstance(){
        if (sInstance == null) {
            synchronized (TEthManager.class) {
                if (sInstance == null) {
                    sInstance = new TEthManager();
                }
            }
        }
        return sInstance;
    }

    private TEthManager(){
        // Warms the proxy cache early, but a null result here is tolerated because every call
        // retries.
        getService();
    }

    private IEthManager getService() {
        if (mTEthManagerProxy != null) {
            return mTEthManagerProxy;
        }
        mTEthManagerProxy = IEthManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_ETH));
        if (mTEthManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IEthManager is null");
            return null;
        }
        try {
            mTEthManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    mTEthManagerProxy.asBinder().unlinkToDeath(this, 0);
                    // Clearing the cache makes the next getService call query BinderPool afresh
                    // instead of using a dead proxy.
                    mTEthManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            mTEthManagerProxy = null;
        }
        return mTEthManagerProxy;
    }

    public boolean isAutoIp(){
        try {
            return getService().isAutoIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a null proxy, reports true.
        return true;
    }

    public boolean setIsAutoIp(boolean isAutoIP,TEthInfo info) {
        try {
            return getService().setIsAutoIp(isAutoIP,info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public TEthInfo getConnectInfo(){
        try {
            return  getService().getConnectInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
