/*
 * Tests the source manager singleton: switching the input source, the listener for source changes,
 * the HDMI CEC switches, the switch type and plug and play. Each on/off setting is written as true
 * and then false and read back, so a getter stuck on one value fails.
 */
package com.fensarel.extmanager.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TSourceManagerTest extends StandInCase {
    private final TSourceManager mSource = TSourceManager.getInstance();

    @Test
    public void switchesTheInputSource() {
        assertEquals(TSourceManager.SOURCE_ANDROID, mSource.getDefaultSourceValue());
        assertTrue(mSource.setCurrentSource(TSourceManager.SOURCE_HDMI1));
        assertEquals(TSourceManager.SOURCE_HDMI1, mSource.getCurrentSourceValue());
    }

    @Test
    public void aSwitchReachesTheRegisteredListener() {
        List<Boolean> switches = new ArrayList<>();
        // The source is set to Android before registering, so the listener sees only the switches
        // that follow.
        mSource.setCurrentSource(TSourceManager.SOURCE_ANDROID);
        mSource.registerSourceChargeListener("com.demo", switches::add);
        mSource.setCurrentSource(TSourceManager.SOURCE_HDMI2);
        mSource.setCurrentSource(TSourceManager.SOURCE_ANDROID);
        mSource.unregisterSourceChargeListener("com.demo");
        mSource.setCurrentSource(TSourceManager.SOURCE_HDMI4_TYPE_C);
        // The listener gets true for the switch to HDMI2 and false for the switch back to Android.
        // The switch made after unregistering must not arrive.
        assertEquals(Arrays.asList(true, false), switches);
    }

    @Test
    public void keepsTheHdmiCecSwitches() {
        for (boolean on : new boolean[]{true, false}) {
            mSource.setHdmiCECEnable(on);
            mSource.setCECPowerOnEnable(on);
            mSource.setCECPowerOffEnable(on);
            mSource.setCECStandbyEnable(on);
            assertEquals(on, mSource.isHdmiCECEnable());
            assertEquals(on, mSource.isCECPowerOnEnable());
            assertEquals(on, mSource.isCECPowerOffEnable());
            assertEquals(on, mSource.isCECStandbyEnable());
        }
    }

    @Test
    public void keepsTheSwitchTypeAndPlugAndPlay() {
        mSource.setSourceSwitchType(TSourceManager.SOURCE_SWITCH_HAND);
        assertEquals(TSourceManager.SOURCE_SWITCH_HAND, mSource.getSourceSwitchType());
        for (boolean on : new boolean[]{true, false}) {
            mSource.setPlugAndPlayEnable(on);
            assertEquals(on, mSource.isPlugAndPlayEnable());
        }
    }
}
