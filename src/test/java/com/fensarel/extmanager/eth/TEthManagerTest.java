/*
 * Checks the Ethernet manager singleton with a static address: after setIsAutoIp(false, info) it
 * must report manual mode and return the same IP, mask, gateway and DNS through getConnectInfo.
 */
package com.fensarel.extmanager.eth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;

import org.junit.Test;

public class TEthManagerTest extends StandInCase {

    @Test
    public void keepsAStaticAddress() {
        TEthManager eth = TEthManager.getInstance();
        TEthInfo info = new TEthInfo();
        info.setIp("192.0.2.10");
        info.setMask("255.255.255.0");
        info.setGateway("192.0.2.1");
        info.setDns("192.0.2.53");
        assertTrue(eth.setIsAutoIp(false, info));
        assertFalse(eth.isAutoIp());
        TEthInfo kept = eth.getConnectInfo();
        assertEquals("192.0.2.10", kept.getIp());
        assertEquals("255.255.255.0", kept.getMask());
        assertEquals("192.0.2.1", kept.getGateway());
        assertEquals("192.0.2.53", kept.getDns());
        // Automatic mode is requested with no info object, and the call must still return true.
        assertTrue(eth.setIsAutoIp(true, null));
        assertTrue(eth.isAutoIp());
    }
}
