/*
 * Gives callers a process-wide singleton that forwards Wi-Fi queries and commands to a remote
 * IWifiManager obtained from BinderPool. getService fetches the proxy lazily, caches it and links
 * it to death, so when the remote process dies the cache is cleared and the next call asks
 * BinderPool again. Each public method catches every exception, including the NullPointerException
 * raised when no service is available yet, and returns a fixed fallback instead of throwing.
 */
package com.fensarel.extmanager.wifi;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;

public class TWifiManager {

    private static final String TAG = "EXT-TWifiManager";

    private IWifiManager mTWifiManagerProxy;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TWifiManager sInstance;


    /**
     * getWifiState returns the remote's int unchanged, or WIFI_STATE_UNKNOWN when the call fails.
     */
    public static final int WIFI_STATE_DISABLING = 0;
    public static final int WIFI_STATE_DISABLED = 1;
    public static final int WIFI_STATE_ENABLING = 2;
    public static final int WIFI_STATE_ENABLED = 3;
    public static final int WIFI_STATE_UNKNOWN = 4;

    public static TWifiManager getInstance() {
        if (sInstance == null) {
            synchronized (TWifiManager.class) {
                if (sInstance == null) {
                    sInstance = new TWifiManager();
                }
            }
        }

        return sInstance;
    }

    private TWifiManager() {
        // If the pool has no Wi-Fi binder yet, construction still succeeds and each later call
        // retries the lookup.
        getService();
    }

    private IWifiManager getService() {
        if (mTWifiManagerProxy != null) {
            return mTWifiManagerProxy;
        }
        mTWifiManagerProxy = IWifiManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_WIFI));
        if (mTWifiManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IWifiManager is null");
        } else {
            try {
                mTWifiManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Log.w(TAG, "binderDied: ");
                        // Clearing the field makes the next getService fetch a fresh binder
                        // instead of calling the dead one.
                        mTWifiManagerProxy.asBinder().unlinkToDeath(this, 0);
                        mTWifiManagerProxy = null;
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                // linkToDeath throws when the binder is already dead, so the proxy is dropped and
                // the caller gets null.
                mTWifiManagerProxy = null;
            }

        }

        return mTWifiManagerProxy;
    }

    public int getWifiState() {
        try {
            return getService().getState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing service or a RemoteException leads here, and it reports WIFI_STATE_UNKNOWN.
        return WIFI_STATE_UNKNOWN;
    }

    public boolean setWifiState(boolean enable) {
        try {
            // Returns false both when the remote refuses and when it cannot be reached, so callers
            // cannot tell these cases apart.
            return getService().setWifiState(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isAutoIp() {
        try {
            return getService().isAutoIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setIsAutoIp(boolean isAuto, TWifiInfo info) {
        try {
            return getService().setIsAutoIp(isAuto, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null result means either that the service was unreachable or that the remote itself
     * returned null.
     */
    public TWifiInfo getConnectInfo() {
        try {
            return getService().getConnectInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getWifiMac() {
        try {
            return getService().getWifiMac();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty string, not null, signals that the call failed.
        return "";
    }
}
