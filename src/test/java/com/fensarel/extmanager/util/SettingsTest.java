/*
 * Tests GlobalSettings and SystemSettings, each bound to one key name, under Robolectric. A value
 * written with a typed put must come back from the matching get, a missing key must give null or
 * the given default, and onChange must fire only while setListening(true) is in force.
 */
package com.fensarel.extmanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * GlobalSettings and SystemSettings over Android's own settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mChanges;

    /**
     * Each helper makes an anonymous subclass whose onChange adds to the shared mChanges, so both
     * kinds count toward one total.
     */
    private GlobalSettings global(String name) {
        return new GlobalSettings(RuntimeEnvironment.getApplication(), mHandler, name) {
            @Override
            public void onChange(boolean selfChange) {
                mChanges++;
            }
        };
    }

    private SystemSettings system(String name) {
        return new SystemSettings(RuntimeEnvironment.getApplication(), mHandler, name) {
            @Override
            public void onChange(boolean selfChange) {
                mChanges++;
            }
        };
    }

    @Test
    public void aGlobalKeyKeepsEachType() {
        GlobalSettings setting = global("ext_global");
        setting.putString("on");
        assertEquals("on", setting.getString());
        setting.putInt(7);
        assertEquals(7, setting.getInt(-1));
        // A value beyond the int range checks that putLong and getLong keep all 64 bits.
        setting.putLong(8_000_000_000L);
        assertEquals(8_000_000_000L, setting.getLong(-1L));
        setting.putFloat(9.5f);
        assertEquals(9.5f, setting.getFloat(-1f), 0f);
    }

    @Test
    public void aSystemKeyKeepsEachType() {
        SystemSettings setting = system("ext_system");
        setting.putString("on");
        assertEquals("on", setting.getString());
        setting.putInt(7);
        assertEquals(7, setting.getInt(-1));
        // putLong(8) and putFloat(9) pass int literals, which Java widens to long and float.
        setting.putLong(8);
        assertEquals(8L, setting.getLong(-1L));
        setting.putFloat(9);
        assertEquals(9f, setting.getFloat(-1f), 0f);
    }

    @Test
    public void aMissingKeyGivesTheDefault() {
        assertNull(global("ext_missing").getString());
        assertEquals(5, global("ext_missing").getInt(5));
        assertNull(system("ext_missing").getString());
        assertEquals(6L, system("ext_missing").getLong(6L));
    }

    @Test
    public void onChangeComesOnlyWhileListening() {
        GlobalSettings globalSetting = global("ext_watched");
        SystemSettings systemSetting = system("ext_watched");
        globalSetting.setListening(true);
        systemSetting.setListening(true);
        globalSetting.putInt(1);
        systemSetting.putInt(1);
        // Change notices go through the Handler on the main looper, so they are counted only once
        // that looper is idled; one notice per setting gives 2.
        ShadowLooper.idleMainLooper();
        assertEquals(2, mChanges);
        globalSetting.setListening(false);
        systemSetting.setListening(false);
        globalSetting.putInt(2);
        systemSetting.putInt(2);
        ShadowLooper.idleMainLooper();
        // The count stays at 2, so writes made after setListening(false) produce no notice.
        assertEquals(2, mChanges);
    }
}
