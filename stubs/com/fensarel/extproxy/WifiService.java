/*
 * Stand-in for the board's "ext_proxy" system service: the Wi-Fi service. It keeps the Wi-Fi state,
 * the address mode and the settings it is handed; the MAC address is the fixed value below.
 */
package com.fensarel.extproxy;

import com.fensarel.extmanager.wifi.IWifiManager;
import com.fensarel.extmanager.wifi.TWifiInfo;
import com.fensarel.extmanager.wifi.TWifiManager;

public class WifiService extends IWifiManager.Stub {
    public static final String WIFI_MAC = "02:00:00:3a:5c:7f";

    private int mState = TWifiManager.WIFI_STATE_ENABLED;
    private boolean mAutoIp = true;
    private TWifiInfo mInfo = new TWifiInfo();

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public boolean setWifiState(boolean enable) {
        mState = enable ? TWifiManager.WIFI_STATE_ENABLED : TWifiManager.WIFI_STATE_DISABLED;
        return true;
    }

    @Override
    public boolean isAutoIp() {
        return mAutoIp;
    }

    @Override
    public boolean setIsAutoIp(boolean isAuto, TWifiInfo info) {
        mAutoIp = isAuto;
        if (info != null) {
            mInfo = info;
        }
        return true;
    }

    @Override
    public TWifiInfo getConnectInfo() {
        return mInfo;
    }

    @Override
    public String getWifiMac() {
        return WIFI_MAC;
    }
}
