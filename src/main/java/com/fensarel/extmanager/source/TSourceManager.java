/*
 * Client-side facade for the input-source service: a lazily created process-wide singleton holds a
 * binder proxy obtained from BinderPool and forwards each call to it. Every public method first
 * reconnects if the proxy is null, then calls through. A missing service or a RemoteException is
 * mapped to a fixed fallback value instead of being thrown. A death recipient clears the proxy
 * when the remote process dies, so the next call fetches a fresh binder. Source-change listeners
 * are wrapped in ISourceChargeCallback stubs so the service can call back into this process.
 */
package com.fensarel.extmanager.source;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.source.callback.ISourceChargeCallback;
import com.fensarel.extmanager.source.callback.SourceChargeListener;

/**
 * 输入源管理:切换当前输入源及相关设置
 */
public class TSourceManager {
    private final String TAG = "EXT-" + TSourceManager.class.getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static TSourceManager sInstance;

    /**
     * Source ids run from 0 to 4, so the -1 that the source getters return on failure cannot be
     * mistaken for a real source.
     */
    public static final int SOURCE_ANDROID = 0;
    public static final int SOURCE_HDMI3_OPS_DP = 1;
    public static final int SOURCE_HDMI1 = 2;
    public static final int SOURCE_HDMI2 = 3;
    public static final int SOURCE_HDMI4_TYPE_C = 4;

    /**
     * Switch-type values; SOURCE_SWITCH_AUTO is also the fallback result of getSourceSwitchType.
     */
    public static final int SOURCE_SWITCH_CLOSE = 0;
    public static final int SOURCE_SWITCH_HAND = 1;
    public static final int SOURCE_SWITCH_AUTO = 2;

    /**
     * Null until the service binder is found, and reset to null on binder death or a failed
     * linkToDeath; every public method checks it before use.
     */
    private ISourceManager mSourceManagerProxy;

    public static TSourceManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (null == sInstance) {
            synchronized (TSourceManager.class) {
                if (null == sInstance) {
                    sInstance = new TSourceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Connection is attempted right away, but a failure here is not fatal because each method
     * retries getService.
     */
    private TSourceManager() {
        getService();
    }

    private void getService() {
        if (null == mSourceManagerProxy) {
            // If this lookup yields no proxy, the method logs and returns, and the next public
            // call retries the lookup.
            mSourceManagerProxy = ISourceManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_SOURCE));
            if (null == mSourceManagerProxy) {
                Log.w(TAG, "ext service has not init finish, ISourceManager is null");
                return;
            }
            try {
                // Registering for death notification lets the manager drop a dead proxy rather
                // than keep making calls that fail with RemoteException.
                mSourceManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Log.w(TAG, "binderDied: ");
                        // The recipient unregisters itself and clears the field, so the next
                        // public call goes through getService again and links a new recipient to
                        // the new binder.
                        mSourceManagerProxy.asBinder().unlinkToDeath(this, 0);
                        mSourceManagerProxy = null;

                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                // If linking fails, the proxy is discarded, so the service is treated as
                // unavailable and the next call retries the whole lookup.
                mSourceManagerProxy = null;
            }
        }
    }


    /**
     * 获取default输入源
     *
     * @return
     */
    public int getDefaultSourceValue() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.getDefaultSourceValue();
            } else {
                // -1 signals that no service is reachable; the same value is returned when the
                // remote call throws.
                return -1;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取当前输入源
     *
     * @return
     */
    public int getCurrentSourceValue() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.getCurrentSourceValue();
            } else {
                return -1;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 切换输入源
     *
     * @param sourceType 输入源
     * @return
     */
    public boolean setCurrentSource(int sourceType) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // Returns the service's own success flag. false also covers an unreachable service
                // or a remote failure, so callers cannot tell these cases apart.
                return mSourceManagerProxy.setCurrentSource(sourceType);
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 注册输入源切换监听
     *
     * @param packageName        注册该监听的包名
     * @param sourceChargeListener 输入源切换回调
     */
    public void registerSourceChargeListener(String packageName,
                                             SourceChargeListener sourceChargeListener) {
        try {
            // An empty or null package name is rejected before any service call; the same name is
            // later the only argument to unregisterSourceChargeListener.
            if (TextUtils.isEmpty(packageName)) {
                Log.i(TAG, "registerSourceChargeListener:the packageName is empty");
                return;
            }
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                mSourceManagerProxy.registerSourceChargeListener(packageName,
                        new ISourceChargeCallback.Stub() {
                            @Override
                            public void sourceCharge(boolean isSwitchUsb) throws RemoteException {
                                if (null != sourceChargeListener) {
                                    sourceChargeListener.sourceCharge(isSwitchUsb);
                                }
                            }
                        });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册输入源切换监听
     *
     * @param packageName 注册该监听的包名
     */
    public void unregisterSourceChargeListener(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                Log.i(TAG, "unregisterSourceChargeListener:the packageName is empty");
                return;
            }
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // Only the package name identifies the registration to remove, and this class
                // holds no listener state of its own.
                mSourceManagerProxy.unregisterSourceChargeListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取HDMICEC开关状态
     *
     * @return
     */
    public boolean isHdmiCECEnable() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // The CEC getters below all return false when the service is missing or throws,
                // which reads the same as a disabled setting.
                return mSourceManagerProxy.isHdmiCECEnable();
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置HDMICEC使能
     *
     * @param enable 是否使能
     */
    public void setHdmiCECEnable(boolean enable) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // The setters return nothing and swallow RemoteException, so the caller is not
                // told about a write that fails or is skipped because no service is reachable.
                mSourceManagerProxy.setHdmiCECEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取CECPowerOn状态
     *
     * @return
     */
    public boolean isCECPowerOnEnable() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.isCECPowerOnEnable();
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置CECPowerOn使能
     *
     * @param enable 是否使能
     */
    public void setCECPowerOnEnable(boolean enable) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                mSourceManagerProxy.setCECPowerOnEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取CECPowerOff开关状态
     *
     * @return
     */
    public boolean isCECPowerOffEnable() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.isCECPowerOffEnable();
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置CECPowerOff使能
     *
     * @param enable 是否使能
     */
    public void setCECPowerOffEnable(boolean enable) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                mSourceManagerProxy.setCECPowerOffEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取CECStandby开关状态
     *
     * @return
     */
    public boolean isCECStandbyEnable() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.isCECStandbyEnable();
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置CECStandBy使能
     *
     * @param enable 是否使能
     */
    public void setCECStandbyEnable(boolean enable) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                mSourceManagerProxy.setCECStandbyEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取输入源切换
     *
     * @return 当前输入源切换类型
     */
    public int getSourceSwitchType() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.getSourceSwitchType();
            } else {
                // With no service, this reports auto switching, the same value a real auto setting
                // returns; an unreachable service and a configured SOURCE_SWITCH_AUTO both give 2.
                return SOURCE_SWITCH_AUTO;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return SOURCE_SWITCH_AUTO;
        }
    }

    /**
     * 设置输入源切换
     *
     * @param switchType 切换类型值
     */
    public void setSourceSwitchType(int switchType) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // switchType is passed through unchecked; the SOURCE_SWITCH_ constants 0 to 2 are
                // the values defined here.
                mSourceManagerProxy.setSourceSwitchType(switchType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取即插即用状态
     *
     * @return
     */
    public boolean isPlugAndPlayEnable() {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                return mSourceManagerProxy.isPlugAndPlayEnable();
            } else {
                // false here covers both a disabled plug-and-play setting and an unreachable
                // service.
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置即插即用使能
     *
     * @param enable 是否使能该功能
     */
    public void setPlugAndPlayEnable(boolean enable) {
        try {
            if (null == mSourceManagerProxy) {
                getService();
            }
            if (null != mSourceManagerProxy) {
                // As with the other setters, nothing is sent if the proxy is still null after the
                // retried getService.
                mSourceManagerProxy.setPlugAndPlayEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
