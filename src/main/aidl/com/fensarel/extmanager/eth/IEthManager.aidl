package com.fensarel.extmanager.eth;

import com.fensarel.extmanager.eth.TEthInfo;

interface IEthManager {
    boolean isAutoIp();
    boolean setIsAutoIp(boolean isAutoIp, in TEthInfo info);
    TEthInfo getConnectInfo();
}
