/*
 * Tests the power manager singleton. Power commands must appear in the call log in order. Alarms
 * must be added, updated, listed by type and deleted by the id that addAlarm returns. The
 * power-off listener must hear only shutDown and powerOff while it is registered, and the standby
 * time must read back.
 */
package com.fensarel.extmanager.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class TPowerManagerTest extends StandInCase {
    private final TPowerManager mPower = TPowerManager.getInstance();

    @Test
    public void sendsThePowerActions() {
        mPower.shutDown();
        mPower.reboot();
        mPower.powerOff(30);
        mPower.resetSystem();
        assertEquals(Arrays.asList("shutDown()", "reboot()", "powerOff(30)", "resetSystem()"),
                logged());
    }

    @Test
    public void keepsTheAlarms() {
        // Days are combined with a bitwise OR, here Monday and Friday.
        long boot = mPower.addAlarm(7, 30, TPowerManager.MONDAY | TPowerManager.FRIDAY,
                TPowerManager.TYPE_BOOT);
        long shutdown = mPower.addAlarm(22, 0, TPowerManager.ALL_DAYS_SET, TPowerManager.TYPE_SHUTDOWN);
        assertTrue(mPower.updateAlarm(boot, 8, 15, TPowerManager.SATURDAY, TPowerManager.TYPE_BOOT));
        AlarmInfo alarm = find(mPower.getAlarmListByType(TPowerManager.TYPE_BOOT), boot);
        assertEquals(8, alarm.getHourOfDay());
        assertEquals(15, alarm.getMinute());
        assertEquals(TPowerManager.SATURDAY, alarm.getDaysOfTheWeek());
        // The boot-type list must not contain the shutdown alarm, so getAlarmListByType filters by
        // type.
        assertEquals(null, find(mPower.getAlarmListByType(TPowerManager.TYPE_BOOT), shutdown));
        assertTrue(mPower.deleteAlarm(boot));
        // Deleting or updating an id that has already been removed returns false rather than
        // throwing.
        assertFalse(mPower.deleteAlarm(boot));
        assertFalse(mPower.updateAlarm(boot, 9, 0, TPowerManager.NO_DAY, TPowerManager.TYPE_BOOT));
        assertEquals(null, find(mPower.getAllAlarmList(), boot));
        assertEquals(TPowerManager.TYPE_SHUTDOWN, find(mPower.getAllAlarmList(), shutdown).getType());
        for (boolean on : new boolean[]{false, true}) {
            assertTrue(mPower.setAlarmStatus(on));
            assertEquals(on, mPower.isAlarmEnable());
        }
    }

    /**
     * Returns the alarm with the given id, or null when the list has none.
     */
    private static AlarmInfo find(List<AlarmInfo> alarms, long id) {
        for (AlarmInfo alarm : alarms) {
            if (alarm.getId() == id) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void shutDownAndPowerOffReachTheRegisteredListener() {
        int[] calls = {0};
        mPower.registerPowerOffListener("com.demo", () -> calls[0]++);
        mPower.shutDown();
        // powerOff(0) and shutDown each reach the listener, reboot does not, and after
        // unregistering nothing does, so the count is 2.
        mPower.powerOff(0);
        mPower.reboot();
        mPower.unregisterPowerOffListener("com.demo");
        mPower.shutDown();
        assertEquals(2, calls[0]);
    }

    @Test
    public void keepsTheStandbyTime() {
        assertTrue(mPower.setStandbyTime(TPowerManager.STANDBY_TIME_30));
        assertEquals(TPowerManager.STANDBY_TIME_30, mPower.getStandbyTime());
    }
}
