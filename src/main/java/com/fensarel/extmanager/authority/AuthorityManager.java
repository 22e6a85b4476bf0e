/*
 * Wraps the key-verification service, which it gets from BinderPool with code BINDER_VERIFY, in a
 * lazily created singleton. The constructor tries to connect once. verify looks the service up
 * again whenever the cached proxy is null, which happens until the service has registered or after
 * its process dies and the death recipient clears the cache. An unavailable service or a remote
 * failure makes verify return false.
 */
package com.fensarel.extmanager.authority;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;

public class AuthorityManager {

    private static final String TAG = "EXT-AuthorityManager";
    private static volatile AuthorityManager sInstance = null;
    private IAuthorityManager mAuthorityManagerProxy;


    public static AuthorityManager getInstance() {
        if (sInstance == null) {
            synchronized (AuthorityManager.class) {
                if (sInstance == null) {
                    sInstance = new AuthorityManager();
                }
            }
        }
        return sInstance;
    }

    private IAuthorityManager getService() {
        if (mAuthorityManagerProxy != null) {
            return mAuthorityManagerProxy;
        }
        // Null when the pool cannot be reached or has no binder for this code; nothing is linked
        // then, and the next verify call tries again.
        mAuthorityManagerProxy = IAuthorityManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_VERIFY));
        if (mAuthorityManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, AuthorityManager is null");
            return null;
        }
        try {
            mAuthorityManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    mAuthorityManagerProxy.asBinder().unlinkToDeath(this, 0);
                    mAuthorityManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return mAuthorityManagerProxy;
    }

    private AuthorityManager() {
        getService();
    }

    /**
     * 验证秘钥的方法
     *
     * @param key 秘钥
     * @return 验证是否成功
     */
    public boolean verify(final String key) {
        try {
            // Returns false instead of throwing, so a false result cannot tell a rejected key from
            // an unreachable service.
            if (mAuthorityManagerProxy == null) {
                getService();
            }
            if (mAuthorityManagerProxy == null) return false;
            return mAuthorityManagerProxy.verify(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
