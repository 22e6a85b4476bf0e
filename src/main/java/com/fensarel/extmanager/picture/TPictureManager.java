/*
 * Wraps a remote picture-quality service behind one process-wide instance: each public method
 * fetches the IPictureManager proxy on demand from the BinderPool entry BINDER_PIC, forwards a
 * single call to it, and turns failure into a fallback value. All methods share the cached proxy
 * in mTPictureManagerProxy. A death recipient clears that cache when the remote binder dies, so
 * the next call fetches a fresh proxy through getService. When the service is not registered yet,
 * or a call throws RemoteException, getters return -1, false or null and void setters return with
 * no effect, so callers get no error signal beyond those values.
 */
package com.fensarel.extmanager.picture;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;

public class TPictureManager {
    private static final String TAG = "EXT-TPictureManager";
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    private static volatile TPictureManager sInstance;// 这个是单例
    /**
     * Cached proxy. Null means not fetched yet, service not ready, linking failed, or binder died;
     * every public method re-checks it and calls getService once before giving up.
     */
    private IPictureManager mTPictureManagerProxy;// 远程服务代理

    //PQ
    /**
     * 模式
     */
    public static final int PICTURE_MODE_BRIGHT = 0;
    public static final int PICTURE_MODE_SOFT = 1;
    public static final int PICTURE_MODE_HDR_SMART = 5;
    public static final int PICTURE_MODE_STANDARD = 8;
    public static final int PICTURE_MODE_MOVIE = 9;
    public static final int PICTURE_MODE_PC = 7;

    /**
     * WB
     **/
    public static final int COLOR_TMP_STANDARD = 0;
    public static final int COLOR_TMP_COOL = 1;
    public static final int COLOR_TMP_WARM = 2;

    /**
     * Channel indices 0 to 2 in red, green, blue order, the same numbers as COLOR_SPACE_TYPE_RED,
     * GREEN and BLUE below.
     */
    public static final int R = 0;
    public static final int G = 1;
    public static final int B = 2;


    /**
     * 颜色空间模式
     */
    public static final int COLOR_SPACE_MODE_AUTO = 0;
    public static final int COLOR_SPACE_MODE_NATIVE = 1;
    public static final int COLOR_SPACE_MODE_CUSTOM = 2;
    public static final int COLOR_SPACE_MODE_EXTEND = 3;

    /**
     * 颜色空间模式自定义模式细分
     */
    public static final int COLOR_SPACE_TYPE_RED = 0;
    public static final int COLOR_SPACE_TYPE_GREEN = 1;
    public static final int COLOR_SPACE_TYPE_BLUE = 2;

    /**
     * 使用双重检查的方式保证是单例的
     */
    public static TPictureManager getInstance() {
        // The unlocked check lets every call after the first skip the class lock. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (TPictureManager.class) {
                if (sInstance == null) {
                    // The constructor immediately attempts getService. If the service is not
                    // ready, the instance is still created and kept, only with a null proxy.
                    sInstance = new TPictureManager();
                }
            }
        }
        return sInstance;
    }

    /*************************************************************************
     这些是从BinderPool获取代理
     *************************************************************************/
    private IPictureManager getService() {
        if (null != mTPictureManagerProxy) {
            return mTPictureManagerProxy;
        }

        // Stub.asInterface returns null for a null binder, which is the not-ready case logged just
        // below.
        mTPictureManagerProxy = IPictureManager.Stub
                .asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_PIC));

        if (null == mTPictureManagerProxy) {
            Log.w(TAG, "ext service has not init finish, IPictureManager is null");
            return null;
        }

        // 设置死亡代理
        try {
            // Without this link, a dead proxy would stay cached, and every later call would throw
            // RemoteException and return its fallback, because the catch blocks in the public
            // methods never clear the field.
            mTPictureManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // Runs on a binder thread when the remote process dies. It unregisters this
                    // recipient, then clears the cache so the next public call goes back through
                    // getService and links to the new binder.
                    mTPictureManagerProxy.asBinder().unlinkToDeath(this, 0);
                    mTPictureManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            // linkToDeath throws RemoteException when the binder is already dead. The proxy is
            // dropped so this call returns null and the next call retries.
            e.printStackTrace();
            mTPictureManagerProxy = null;
        }
        return mTPictureManagerProxy;
    }

    /**
     * 创建时即尝试获取服务代理
     */
    private TPictureManager() {
        getService();
    }


    /*******************************************
     PQ 设置部分
     *******************************************/
    /**
     * 获取当前的Mode
     *
     * @return 当前模式
     */
    public int getPicMode() {
        // The pattern every public method follows: fetch on demand, re-read the field, and map an
        // absent service or a RemoteException to a fallback. Example: called before the service
        // registers, getService logs a warning, the field stays null, and -1 comes back with no
        // remote call.
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            return mTPictureManagerProxy.getPicMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前Mode
     *
     * @param mode
     */
    public void setPicMode(int mode) {
        // Returns nothing. If the service is missing or the call throws, the mode is silently not
        // applied, and mode is not checked against the PICTURE_MODE constants.
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }

            if (null == mTPictureManagerProxy) {
                return;
            }
            mTPictureManagerProxy.setPicMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Brightness
     *
     * @return 当前Brightness
     */
    public int getBrightness() {
        // -1 covers both a missing service and a RemoteException; otherwise the value is whatever
        // the remote side returns.
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            return mTPictureManagerProxy.getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前Brightness
     *
     * @param brightness
     */
    public void setBrightness(int brightness) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // The value is forwarded unchanged; no range is checked in this class.
            mTPictureManagerProxy.setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Contrast
     *
     * @return 当前Contrast
     */
    public int getContrast() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // Same -1 fallback as getBrightness.
            return mTPictureManagerProxy.getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前Contrast
     *
     * @param contrast
     */
    public void setContrast(int contrast) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // Forwarded unchanged with no range check; failure is silent.
            mTPictureManagerProxy.setContrast(contrast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Saturation
     *
     * @return 当前Saturation
     */
    public int getSaturation() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // Same -1 fallback as getBrightness.
            return mTPictureManagerProxy.getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前Saturation
     *
     * @param saturation
     */
    public void setSaturation(int saturation) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            mTPictureManagerProxy.setSaturation(saturation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Definition
     *
     * @return 当前Definition
     */
    public int getDefinition() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // Same -1 fallback as getBrightness.
            return mTPictureManagerProxy.getDefinition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前Definition
     *
     * @param definition
     */
    public void setDefinition(int definition) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            mTPictureManagerProxy.setDefinition(definition);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前ColorTemperature
     *
     * @return 当前ColorTemperature
     */
    public int getColorTemperature() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // The -1 failure value lies outside the COLOR_TMP constants 0 to 2, so it cannot be
            // mistaken for a preset.
            return mTPictureManagerProxy.getColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前ColorTemperature
     *
     * @param colorTemperature
     */
    public void setColorTemperature(int colorTemperature) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // colorTemperature is not checked against the COLOR_TMP constants before it is sent.
            mTPictureManagerProxy.setColorTemperature(colorTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前BlackLevel
     *
     * @return 当前BlackLevel
     */
    public int getBlackLevel() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // Same -1 fallback as getBrightness.
            return mTPictureManagerProxy.getBlackLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前BlackLevel
     *
     * @param blackLevel
     */
    public void setBlackLevel(int blackLevel) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            mTPictureManagerProxy.setBlackLevel(blackLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前ColorEnhancement
     *
     * @return 当前ColorEnhancement
     */
    public int getColorEnhancement() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // Same -1 fallback as getBrightness.
            return mTPictureManagerProxy.getColorEnhancement();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setColorEnhancement(int colorEnhancement) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // Forwarded unchanged with no range check; failure is silent.
            mTPictureManagerProxy.setColorEnhancement(colorEnhancement);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复默认
     */
    public void resetPQ() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // Only forwards the reset. This class caches no picture values, so there is nothing
            // local to clear afterwards.
            mTPictureManagerProxy.resetPQ();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /*******************************************
     WB 设置部分
     *******************************************/
    /**
     * 得到当前状态
     *
     * @return true 代表是自定义的WB，即GC，反之就是系统
     */
    public boolean getCustWhiteBalanceEnable() {
        // false is returned both for the system white balance and for a missing service, so false
        // alone does not show the custom mode is off.
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            return mTPictureManagerProxy.getCustWhiteBalanceEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置当前状态
     *
     * @param enable true 代表是自定义的WB，即GC，反之就是系统
     */
    public boolean setCustWhiteBalanceEnable(boolean enable) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // The boolean comes from the remote side; false also covers a missing service or a
            // RemoteException.
            return mTPictureManagerProxy.setCustWhiteBalanceEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置GC各个颜色的值
     *
     * @param videoColorInfo
     * @return true 代表设置成功
     */
    public boolean setWhiteBalanceGain(VideoColorInfo videoColorInfo) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            // A null VideoColorInfo is rejected before the binder call. The check comes after the
            // getService attempt, so a null argument still triggers a service lookup.
            if (null == mTPictureManagerProxy || null == videoColorInfo) {
                return false;
            }
            return mTPictureManagerProxy.setWhiteBalanceGain(videoColorInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置单色GC的值
     *
     * @param type
     * @param gain
     * @return true 代表设置成功 ，这个接口单独设置颜色的值，需要考虑 range
     */
    public boolean setWhiteBalanceGainSingle(int type, int gain) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // Neither type nor gain is validated here, so an out-of-range gain reaches the remote
            // side as given.
            return mTPictureManagerProxy.setWhiteBalanceGainSingle(type, gain);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获得所有颜色的值
     *
     * @return null表示没获取到，有值表示是值
     */
    public VideoColorInfo getWhiteBalanceGain() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return null;
            }
            // Returns a VideoColorInfo rebuilt from the reply through its CREATOR, or null on
            // failure, so callers must null-check before reading channels.
            return mTPictureManagerProxy.getWhiteBalanceGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获得单色GC得值
     *
     * @param type
     * @return -1表示没获取到，反之就是值
     */
    public int getWhiteBalanceGainSingle(int type) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // A genuine gain of -1 from the remote side could not be told apart from the failure
            // value.
            return mTPictureManagerProxy.getWhiteBalanceGainSingle(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置Offset各个颜色的值
     *
     * @param videoColorInfo
     * @return true 代表设置成功
     */
    public boolean setWhiteBalanceOffset(VideoColorInfo videoColorInfo) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            // Same null check on the argument as setWhiteBalanceGain.
            if (null == mTPictureManagerProxy || null == videoColorInfo) {
                return false;
            }
            return mTPictureManagerProxy.setWhiteBalanceOffset(videoColorInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置单色Offset的值
     *
     * @param type
     * @param offset
     * @return true 代表设置成功 ，这个接口单独设置颜色的值，需要考虑 range
     */
    public boolean setWhiteBalanceOffsetSingle(int type, int offset) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // Neither type nor offset is validated here; the call is forwarded as given.
            return mTPictureManagerProxy.setWhiteBalanceOffsetSingle(type, offset);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获得所有颜色的值
     *
     * @return null表示没获取到，有值表示是值
     */
    public VideoColorInfo getWhiteBalanceOffset() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return null;
            }
            // null on failure, as with getWhiteBalanceGain.
            return mTPictureManagerProxy.getWhiteBalanceOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获得单色Offset得值
     *
     * @param type
     * @return -1表示没获取到，反之就是值
     */
    public int getWhiteBalanceOffsetSingle(int type) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // A genuine offset of -1 could not be told apart from the failure value.
            return mTPictureManagerProxy.getWhiteBalanceOffsetSingle(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    //ColorSpace

    /**
     * 得到颜色空间的模式
     *
     * @return auto->0
     * native->1
     * custom->2
     * extend->3
     */
    public int getColorSpace() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // -1 is outside the mode numbers 0 to 3, so it marks failure as long as the remote
            // side returns only those modes.
            return mTPictureManagerProxy.getColorSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置颜色空间的模式
     *
     * @param space auto->0
     *              native->1
     *              custom->2
     *              extend->3
     * @return true->operator success
     * false->operator failed
     */
    public boolean setColorSpace(int space) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }

            // space is not checked against the COLOR_SPACE_MODE constants; the success flag comes
            // from the remote side.
            return mTPictureManagerProxy.setColorSpace(space);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到颜色空间自定义模式里面的细分模式
     *
     * @return red->0
     * green->1
     * blue->2
     */
    public int getColorSpaceType() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            return mTPictureManagerProxy.getColorSpaceType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置当前为COLORSPACE细分模式
     *
     * @param spaceType red->0
     *                  green->1
     *                  blue->2
     *                  注意：再设置此接口之前确保当前已经处于空间模式的自定义模式
     * @return true->operator success
     * false->operator failed
     */
    public boolean setColorSpaceType(int spaceType) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // The custom-mode precondition in the doc above is not enforced here. A caller can
            // meet it by first calling setColorSpace(COLOR_SPACE_MODE_CUSTOM) and checking that it
            // returned true.
            return mTPictureManagerProxy.setColorSpaceType(spaceType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到当前颜色空间里面细分模式的参数
     *
     * @param type
     */
    public int getColorSpaceTypeParam(int type) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return -1;
            }
            // type is forwarded unchanged; -1 signals a missing service or a RemoteException.
            return mTPictureManagerProxy.getColorSpaceTypeParam(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置颜色空间里面细分模式参数
     *
     * @param type
     * @param param
     */
    public boolean setColorSpaceTypeParam(int type, int param) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // Both arguments are forwarded unchanged; false covers remote rejection and local
            // failure alike.
            return mTPictureManagerProxy.setColorSpaceTypeParam(type, param);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 恢复颜色空间默认值
     */
    public boolean resetColorSpace() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // false covers both a remote refusal and a missing service.
            return mTPictureManagerProxy.resetColorSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否为自动背光模式
     *
     * @return true->背光自动状态，false->非背光自动状态
     */
    public boolean isAutoBrightness() {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return false;
            }
            // false covers both manual backlight and failure to reach the service.
            return mTPictureManagerProxy.isAutoBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置背光为自动或手动
     *
     * @param isAuto true->背光自动状态，false->非背光自动状态
     */
    public void setAutoBrightness(boolean isAuto) {
        try {
            if (null == mTPictureManagerProxy) {
                getService();
            }
            if (null == mTPictureManagerProxy) {
                return;
            }
            // Returns nothing, so a caller can only confirm the switch by reading isAutoBrightness
            // afterwards.
            mTPictureManagerProxy.setAutoBrightness(isAuto);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
