/*
 * Binds one named Settings.System entry to typed read and write helpers and to change
 * notification. Every getter and setter goes through the context's ContentResolver with the name
 * fixed at construction. Getters return the supplied default when the entry is absent or, for
 * numbers, cannot be parsed. A subclass implements onChange, which fires only after
 * setListening(true) and runs on the handler passed in.
 */
package com.fensarel.extmanager.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings.System;

public abstract class SystemSettings extends ContentObserver {
    private final Context mContext;
    private final String mSettingName;

    public SystemSettings(Context context, Handler handler, String settingName) {
        super(handler);
        mContext = context;
        mSettingName = settingName;
    }


    public String getString() {
        return System.getString(mContext.getContentResolver(), mSettingName);
    }

    /**
     * Writing System settings needs the WRITE_SETTINGS permission, and the boolean reports whether
     * the value was stored.
     */
    public boolean putString(String value) {
        return System.putString(mContext.getContentResolver(), mSettingName, value);
    }

    public int getInt(int def) {
        return System.getInt(mContext.getContentResolver(), mSettingName, def);
    }

    public boolean putInt(int value) {
        return System.putInt(mContext.getContentResolver(), mSettingName, value);
    }

    public long getLong(long def) {
        return System.getLong(mContext.getContentResolver(), mSettingName, def);
    }

    public boolean putLong(long value) {
        return System.putLong(mContext.getContentResolver(), mSettingName, value);
    }

    public float getFloat(float def) {
        return System.getFloat(mContext.getContentResolver(), mSettingName, def);
    }

    public boolean putFloat(float value) {
        return System.putFloat(mContext.getContentResolver(), mSettingName, value);
    }

    /**
     * Passing false watches only this exact entry and not URIs below it, and unregistering removes
     * this observer from every URI it was registered for.
     */
    public void setListening(boolean listening) {
        if (listening) {
            mContext.getContentResolver().
                    registerContentObserver(System.getUriFor(mSettingName), false, this);
        } else {
            mContext.getContentResolver().unregisterContentObserver(this);
        }
    }

    public abstract void onChange(boolean selfChange);
}
