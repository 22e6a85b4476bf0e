/*
 * Tests the picture manager singleton: every value a setter writes must read back through its
 * getter, and the reset calls must restore the defaults that PictureService exposes as constants.
 * White balance is checked in two views, the whole VideoColorInfo and a single channel chosen by
 * R, G or B, and the two must agree.
 */
package com.fensarel.extmanager.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;
import com.fensarel.extproxy.PictureService;

import org.junit.Test;

public class TPictureManagerTest extends StandInCase {
    private final TPictureManager mPicture = TPictureManager.getInstance();

    @Test
    public void keepsThePictureQualityUntilReset() {
        mPicture.setPicMode(TPictureManager.PICTURE_MODE_MOVIE);
        mPicture.setBrightness(61);
        mPicture.setContrast(62);
        mPicture.setSaturation(63);
        mPicture.setDefinition(64);
        mPicture.setColorTemperature(TPictureManager.COLOR_TMP_WARM);
        mPicture.setBlackLevel(5);
        mPicture.setColorEnhancement(6);
        assertEquals(TPictureManager.PICTURE_MODE_MOVIE, mPicture.getPicMode());
        assertEquals(61, mPicture.getBrightness());
        assertEquals(62, mPicture.getContrast());
        assertEquals(63, mPicture.getSaturation());
        assertEquals(64, mPicture.getDefinition());
        assertEquals(TPictureManager.COLOR_TMP_WARM, mPicture.getColorTemperature());
        assertEquals(5, mPicture.getBlackLevel());
        assertEquals(6, mPicture.getColorEnhancement());
        // resetPQ must restore all eight values set above, including picture mode and color
        // temperature, not only the sliders.
        mPicture.resetPQ();
        assertEquals(PictureService.PIC_MODE, mPicture.getPicMode());
        assertEquals(PictureService.BRIGHTNESS, mPicture.getBrightness());
        assertEquals(PictureService.CONTRAST, mPicture.getContrast());
        assertEquals(PictureService.SATURATION, mPicture.getSaturation());
        assertEquals(PictureService.DEFINITION, mPicture.getDefinition());
        assertEquals(PictureService.COLOR_TEMPERATURE, mPicture.getColorTemperature());
        assertEquals(PictureService.BLACK_LEVEL, mPicture.getBlackLevel());
        assertEquals(PictureService.COLOR_ENHANCEMENT, mPicture.getColorEnhancement());
    }

    @Test
    public void wholeAndSingleWhiteBalanceViewsAgree() {
        assertTrue(mPicture.setCustWhiteBalanceEnable(true));
        assertTrue(mPicture.getCustWhiteBalanceEnable());
        assertTrue(mPicture.setWhiteBalanceGain(color(101, 102, 103)));
        // This single-channel write comes after a whole-value write. B becomes 110 while G keeps
        // 102 from the whole write, so both views share one stored value.
        assertTrue(mPicture.setWhiteBalanceGainSingle(TPictureManager.B, 110));
        assertEquals(102, mPicture.getWhiteBalanceGainSingle(TPictureManager.G));
        assertEquals(110, mPicture.getWhiteBalanceGain().getB());
        // Offsets accept negative values: R = -1 is set here and read back through the
        // single-channel getter.
        assertTrue(mPicture.setWhiteBalanceOffset(color(-1, 2, 3)));
        assertTrue(mPicture.setWhiteBalanceOffsetSingle(TPictureManager.G, 9));
        assertEquals(-1, mPicture.getWhiteBalanceOffsetSingle(TPictureManager.R));
        assertEquals(9, mPicture.getWhiteBalanceOffset().getG());
        // A null color is refused with false rather than an exception, for gain and offset alike.
        assertFalse(mPicture.setWhiteBalanceGain(null));
        assertFalse(mPicture.setWhiteBalanceOffset(null));
    }

    /**
     * Builds the three-channel value passed to the whole-value white balance setters.
     */
    private static VideoColorInfo color(int r, int g, int b) {
        VideoColorInfo info = new VideoColorInfo();
        info.setR(r);
        info.setG(g);
        info.setB(b);
        return info;
    }

    @Test
    public void keepsTheColorSpaceUntilReset() {
        // Custom mode, the green type and a parameter for that type are set, read back, and then
        // reset together by resetColorSpace.
        assertTrue(mPicture.setColorSpace(TPictureManager.COLOR_SPACE_MODE_CUSTOM));
        assertTrue(mPicture.setColorSpaceType(TPictureManager.COLOR_SPACE_TYPE_GREEN));
        assertTrue(mPicture.setColorSpaceTypeParam(TPictureManager.COLOR_SPACE_TYPE_GREEN, 70));
        assertEquals(TPictureManager.COLOR_SPACE_MODE_CUSTOM, mPicture.getColorSpace());
        assertEquals(TPictureManager.COLOR_SPACE_TYPE_GREEN, mPicture.getColorSpaceType());
        assertEquals(70, mPicture.getColorSpaceTypeParam(TPictureManager.COLOR_SPACE_TYPE_GREEN));
        assertTrue(mPicture.resetColorSpace());
        assertEquals(PictureService.COLOR_SPACE, mPicture.getColorSpace());
        assertEquals(PictureService.COLOR_SPACE_TYPE, mPicture.getColorSpaceType());
        // After the reset, the green parameter equals COLOR_SPACE_PARAM, so the reset also covers
        // per-type parameters.
        assertEquals(PictureService.COLOR_SPACE_PARAM,
                mPicture.getColorSpaceTypeParam(TPictureManager.COLOR_SPACE_TYPE_GREEN));
    }

    @Test
    public void keepsAutoBrightness() {
        // Both values are written in turn, so a getter stuck on one value fails one of the two
        // passes.
        for (boolean on : new boolean[]{true, false}) {
            mPicture.setAutoBrightness(on);
            assertEquals(on, mPicture.isAutoBrightness());
        }
    }
}
