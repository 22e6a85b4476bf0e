/*
 * Stand-in for the board's "ext_proxy" system service: the picture quality service. It keeps every
 * value it is handed; resetPQ and resetColorSpace restore the defaults below.
 */
package com.fensarel.extproxy;

import com.fensarel.extmanager.picture.IPictureManager;
import com.fensarel.extmanager.picture.TPictureManager;
import com.fensarel.extmanager.picture.VideoColorInfo;

import java.util.Arrays;

/**
 * Values are kept as given, with no range check. resetPQ restores only the picture mode and the
 * seven picture levels. The white balance gains and offsets, the custom white balance flag and
 * auto brightness keep their values. resetColorSpace restores the space, the type and all three
 * params to COLOR_SPACE_PARAM. The single-channel and type-indexed calls use the index directly in
 * three-element arrays, so an index outside 0 to 2 throws ArrayIndexOutOfBoundsException. Gains
 * start at 128 per channel and offsets start at 0.
 */
public class PictureService extends IPictureManager.Stub {
    public static final int PIC_MODE = TPictureManager.PICTURE_MODE_STANDARD;
    public static final int BRIGHTNESS = 50;
    public static final int CONTRAST = 50;
    public static final int SATURATION = 50;
    public static final int DEFINITION = 50;
    public static final int COLOR_TEMPERATURE = TPictureManager.COLOR_TMP_STANDARD;
    public static final int BLACK_LEVEL = 0;
    public static final int COLOR_ENHANCEMENT = 0;
    public static final int WHITE_BALANCE_GAIN = 128;
    public static final int COLOR_SPACE = TPictureManager.COLOR_SPACE_MODE_AUTO;
    public static final int COLOR_SPACE_TYPE = TPictureManager.COLOR_SPACE_TYPE_RED;
    public static final int COLOR_SPACE_PARAM = 50;

    private int mPicMode;
    private int mBrightness;
    private int mContrast;
    private int mSaturation;
    private int mDefinition;
    private int mColorTemperature;
    private int mBlackLevel;
    private int mColorEnhancement;
    private boolean mCustWhiteBalance;
    /**
     * Indexed by TPictureManager.R, G and B.
     */
    private final int[] mGain = {WHITE_BALANCE_GAIN, WHITE_BALANCE_GAIN, WHITE_BALANCE_GAIN};
    private final int[] mOffset = new int[3];
    private int mColorSpace;
    private int mColorSpaceType;
    private final int[] mColorSpaceParams = new int[3];
    private boolean mAutoBrightness;

    public PictureService() {
        resetPQ();
        resetColorSpace();
    }

    @Override
    public int getPicMode() {
        return mPicMode;
    }

    @Override
    public void setPicMode(int mode) {
        mPicMode = mode;
    }

    @Override
    public int getBrightness() {
        return mBrightness;
    }

    @Override
    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    @Override
    public int getContrast() {
        return mContrast;
    }

    @Override
    public void setContrast(int contrast) {
        mContrast = contrast;
    }

    @Override
    public int getSaturation() {
        return mSaturation;
    }

    @Override
    public void setSaturation(int saturation) {
        mSaturation = saturation;
    }

    @Override
    public int getDefinition() {
        return mDefinition;
    }

    @Override
    public void setDefinition(int definition) {
        mDefinition = definition;
    }

    @Override
    public int getColorTemperature() {
        return mColorTemperature;
    }

    @Override
    public void setColorTemperature(int colorTemperature) {
        mColorTemperature = colorTemperature;
    }

    @Override
    public int getBlackLevel() {
        return mBlackLevel;
    }

    @Override
    public void setBlackLevel(int blackLevel) {
        mBlackLevel = blackLevel;
    }

    @Override
    public int getColorEnhancement() {
        return mColorEnhancement;
    }

    @Override
    public void setColorEnhancement(int colorEnhancement) {
        mColorEnhancement = colorEnhancement;
    }

    @Override
    public void resetPQ() {
        mPicMode = PIC_MODE;
        mBrightness = BRIGHTNESS;
        mContrast = CONTRAST;
        mSaturation = SATURATION;
        mDefinition = DEFINITION;
        mColorTemperature = COLOR_TEMPERATURE;
        mBlackLevel = BLACK_LEVEL;
        mColorEnhancement = COLOR_ENHANCEMENT;
    }

    @Override
    public boolean getCustWhiteBalanceEnable() {
        return mCustWhiteBalance;
    }

    @Override
    public boolean setCustWhiteBalanceEnable(boolean enable) {
        mCustWhiteBalance = enable;
        return true;
    }

    @Override
    public boolean setWhiteBalanceGain(VideoColorInfo videoColorInfo) {
        return setColors(mGain, videoColorInfo);
    }

    @Override
    public boolean setWhiteBalanceGainSingle(int type, int gain) {
        mGain[type] = gain;
        return true;
    }

    @Override
    public VideoColorInfo getWhiteBalanceGain() {
        return colors(mGain);
    }

    @Override
    public int getWhiteBalanceGainSingle(int type) {
        return mGain[type];
    }

    @Override
    public boolean setWhiteBalanceOffset(VideoColorInfo videoColorInfo) {
        return setColors(mOffset, videoColorInfo);
    }

    @Override
    public boolean setWhiteBalanceOffsetSingle(int type, int offset) {
        mOffset[type] = offset;
        return true;
    }

    @Override
    public VideoColorInfo getWhiteBalanceOffset() {
        return colors(mOffset);
    }

    @Override
    public int getWhiteBalanceOffsetSingle(int type) {
        return mOffset[type];
    }

    private static boolean setColors(int[] channels, VideoColorInfo info) {
        channels[TPictureManager.R] = info.getR();
        channels[TPictureManager.G] = info.getG();
        channels[TPictureManager.B] = info.getB();
        return true;
    }

    private static VideoColorInfo colors(int[] channels) {
        VideoColorInfo info = new VideoColorInfo();
        info.setR(channels[TPictureManager.R]);
        info.setG(channels[TPictureManager.G]);
        info.setB(channels[TPictureManager.B]);
        return info;
    }

    @Override
    public int getColorSpace() {
        return mColorSpace;
    }

    @Override
    public boolean setColorSpace(int space) {
        mColorSpace = space;
        return true;
    }

    @Override
    public int getColorSpaceType() {
        return mColorSpaceType;
    }

    @Override
    public boolean setColorSpaceType(int spaceType) {
        mColorSpaceType = spaceType;
        return true;
    }

    @Override
    public int getColorSpaceTypeParam(int type) {
        return mColorSpaceParams[type];
    }

    @Override
    public boolean setColorSpaceTypeParam(int type, int param) {
        mColorSpaceParams[type] = param;
        return true;
    }

    @Override
    public boolean resetColorSpace() {
        mColorSpace = COLOR_SPACE;
        mColorSpaceType = COLOR_SPACE_TYPE;
        Arrays.fill(mColorSpaceParams, COLOR_SPACE_PARAM);
        return true;
    }

    @Override
    public boolean isAutoBrightness() {
        return mAutoBrightness;
    }

    @Override
    public void setAutoBrightness(boolean isAuto) {
        mAutoBrightness = isAuto;
    }
}
