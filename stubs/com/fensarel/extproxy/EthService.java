/*
 * Stand-in for the board's "ext_proxy" system service: the Ethernet service. It keeps the address
 * mode and the settings it is handed.
 */
package com.fensarel.extproxy;

import com.fensarel.extmanager.eth.IEthManager;
import com.fensarel.extmanager.eth.TEthInfo;

public class EthService extends IEthManager.Stub {
    private boolean mAutoIp = true;
    private TEthInfo mInfo = new TEthInfo();

    @Override
    public boolean isAutoIp() {
        return mAutoIp;
    }

    @Override
    public boolean setIsAutoIp(boolean isAutoIp, TEthInfo info) {
        mAutoIp = isAutoIp;
        if (info != null) {
            mInfo = info;
        }
        return true;
    }

    @Override
    public TEthInfo getConnectInfo() {
        return mInfo;
    }
}
