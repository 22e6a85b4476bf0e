package com.fensarel.extmanager.source;

import com.fensarel.extmanager.source.callback.ISourceChargeCallback;

interface ISourceManager {
    int getDefaultSourceValue();
    int getCurrentSourceValue();
    boolean setCurrentSource(int sourceType);
    void registerSourceChargeListener(String packageName, ISourceChargeCallback callback);
    void unregisterSourceChargeListener(String packageName);
    boolean isHdmiCECEnable();
    void setHdmiCECEnable(boolean enable);
    boolean isCECPowerOnEnable();
    void setCECPowerOnEnable(boolean enable);
    boolean isCECPowerOffEnable();
    void setCECPowerOffEnable(boolean enable);
    boolean isCECStandbyEnable();
    void setCECStandbyEnable(boolean enable);
    int getSourceSwitchType();
    void setSourceSwitchType(int switchType);
    boolean isPlugAndPlayEnable();
    void setPlugAndPlayEnable(boolean enable);
}
