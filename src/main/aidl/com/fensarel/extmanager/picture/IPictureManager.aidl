package com.fensarel.extmanager.picture;

import com.fensarel.extmanager.picture.VideoColorInfo;

interface IPictureManager {
    int getPicMode();
    void setPicMode(int mode);
    int getBrightness();
    void setBrightness(int brightness);
    int getContrast();
    void setContrast(int contrast);
    int getSaturation();
    void setSaturation(int saturation);
    int getDefinition();
    void setDefinition(int definition);
    int getColorTemperature();
    void setColorTemperature(int colorTemperature);
    int getBlackLevel();
    void setBlackLevel(int blackLevel);
    int getColorEnhancement();
    void setColorEnhancement(int colorEnhancement);
    void resetPQ();
    boolean getCustWhiteBalanceEnable();
    boolean setCustWhiteBalanceEnable(boolean enable);
    boolean setWhiteBalanceGain(in VideoColorInfo videoColorInfo);
    boolean setWhiteBalanceGainSingle(int type, int gain);
    VideoColorInfo getWhiteBalanceGain();
    int getWhiteBalanceGainSingle(int type);
    boolean setWhiteBalanceOffset(in VideoColorInfo videoColorInfo);
    boolean setWhiteBalanceOffsetSingle(int type, int offset);
    VideoColorInfo getWhiteBalanceOffset();
    int getWhiteBalanceOffsetSingle(int type);
    int getColorSpace();
    boolean setColorSpace(int space);
    int getColorSpaceType();
    boolean setColorSpaceType(int spaceType);
    int getColorSpaceTypeParam(int type);
    boolean setColorSpaceTypeParam(int type, int param);
    boolean resetColorSpace();
    boolean isAutoBrightness();
    void setAutoBrightness(boolean isAuto);
}
