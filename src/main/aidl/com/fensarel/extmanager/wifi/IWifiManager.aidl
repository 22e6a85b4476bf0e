package com.fensarel.extmanager.wifi;

import com.fensarel.extmanager.wifi.TWifiInfo;

interface IWifiManager {
    int getState();
    boolean setWifiState(boolean enable);
    boolean isAutoIp();
    boolean setIsAutoIp(boolean isAuto, in TWifiInfo info);
    TWifiInfo getConnectInfo();
    String getWifiMac();
}
