/*
 * Tests the Wi-Fi manager singleton: turning Wi-Fi off and on must show in getWifiState, a static
 * address given with setIsAutoIp(false, info) must read back through getConnectInfo, and the MAC
 * must equal WifiService.WIFI_MAC.
 */
package com.fensarel.extmanager.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;
import com.fensarel.extproxy.WifiService;

import org.junit.Test;

public class TWifiManagerTest extends StandInCase {

    @Test
    public void keepsTheStateAndAStaticAddress() {
        TWifiManager wifi = TWifiManager.getInstance();
        assertTrue(wifi.setWifiState(false));
        assertEquals(TWifiManager.WIFI_STATE_DISABLED, wifi.getWifiState());
        assertTrue(wifi.setWifiState(true));
        assertEquals(TWifiManager.WIFI_STATE_ENABLED, wifi.getWifiState());
        // Only IP and DNS are set here; the other fields keep whatever the TWifiInfo constructor
        // gives them.
        TWifiInfo info = new TWifiInfo();
        info.setIp("198.51.100.7");
        info.setDns("198.51.100.53");
        assertTrue(wifi.setIsAutoIp(false, info));
        assertFalse(wifi.isAutoIp());
        assertEquals("198.51.100.7", wifi.getConnectInfo().getIp());
        assertEquals("198.51.100.53", wifi.getConnectInfo().getDns());
        assertEquals(WifiService.WIFI_MAC, wifi.getWifiMac());
    }
}
