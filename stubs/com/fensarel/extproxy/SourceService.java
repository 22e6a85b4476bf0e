/*
 * Stand-in for the board's "ext_proxy" system service: the input source service. It keeps the
 * current source and the switches, and tells the registered callbacks of each source switch.
 */
package com.fensarel.extproxy;

import android.os.RemoteException;

import com.fensarel.extmanager.source.ISourceManager;
import com.fensarel.extmanager.source.TSourceManager;
import com.fensarel.extmanager.source.callback.ISourceChargeCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SourceService extends ISourceManager.Stub {
    public static final int DEFAULT_SOURCE = TSourceManager.SOURCE_ANDROID;

    private final Map<String, ISourceChargeCallback> mCallbacks = new LinkedHashMap<>();
    private int mCurrentSource = DEFAULT_SOURCE;
    private boolean mHdmiCEC;
    private boolean mCECPowerOn;
    private boolean mCECPowerOff;
    private boolean mCECStandby;
    private int mSwitchType = TSourceManager.SOURCE_SWITCH_AUTO;
    private boolean mPlugAndPlay;

    @Override
    public int getDefaultSourceValue() {
        return DEFAULT_SOURCE;
    }

    @Override
    public int getCurrentSourceValue() {
        return mCurrentSource;
    }

    /**
     * A switch to another source reaches every registered callback; the flag tells whether the
     * touch USB goes with it to an external source.
     */
    @Override
    public boolean setCurrentSource(int sourceType) throws RemoteException {
        if (sourceType != mCurrentSource) {
            mCurrentSource = sourceType;
            for (ISourceChargeCallback callback : new ArrayList<>(mCallbacks.values())) {
                callback.sourceCharge(sourceType != TSourceManager.SOURCE_ANDROID);
            }
        }
        return true;
    }

    @Override
    public void registerSourceChargeListener(String packageName, ISourceChargeCallback callback) {
        mCallbacks.put(packageName, callback);
    }

    @Override
    public void unregisterSourceChargeListener(String packageName) {
        mCallbacks.remove(packageName);
    }

    @Override
    public boolean isHdmiCECEnable() {
        return mHdmiCEC;
    }

    @Override
    public void setHdmiCECEnable(boolean enable) {
        mHdmiCEC = enable;
    }

    @Override
    public boolean isCECPowerOnEnable() {
        return mCECPowerOn;
    }

    @Override
    public void setCECPowerOnEnable(boolean enable) {
        mCECPowerOn = enable;
    }

    @Override
    public boolean isCECPowerOffEnable() {
        return mCECPowerOff;
    }

    @Override
    public void setCECPowerOffEnable(boolean enable) {
        mCECPowerOff = enable;
    }

    @Override
    public boolean isCECStandbyEnable() {
        return mCECStandby;
    }

    @Override
    public void setCECStandbyEnable(boolean enable) {
        mCECStandby = enable;
    }

    @Override
    public int getSourceSwitchType() {
        return mSwitchType;
    }

    @Override
    public void setSourceSwitchType(int switchType) {
        mSwitchType = switchType;
    }

    @Override
    public boolean isPlugAndPlayEnable() {
        return mPlugAndPlay;
    }

    @Override
    public void setPlugAndPlayEnable(boolean enable) {
        mPlugAndPlay = enable;
    }
}
