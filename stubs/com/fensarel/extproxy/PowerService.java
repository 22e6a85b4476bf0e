/*
 * Stand-in for the board's "ext_proxy" system service: the power service. It logs the power
 * commands, tells the power-off callbacks of a shut down or power off, and keeps the alarms and
 * the standby time.
 */
package com.fensarel.extproxy;

import android.os.RemoteException;

import com.fensarel.extmanager.power.AlarmInfo;
import com.fensarel.extmanager.power.IPowerManager;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.power.callback.IPowerOffCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * shutDown and powerOff call each registered power-off callback, one per package name, in order of
 * first registration; reboot and resetSystem only log. Alarm ids count up from 1 and are never
 * reused after deleteAlarm. updateAlarm and deleteAlarm return false for an unknown id.
 */
public class PowerService extends IPowerManager.Stub {
    private final Map<String, IPowerOffCallback> mCallbacks = new LinkedHashMap<>();
    private final List<AlarmInfo> mAlarms = new ArrayList<>();
    private long mNextAlarmId = 1;
    private boolean mAlarmEnable = true;
    private int mStandbyTime = TPowerManager.STANDBY_TIME_CLOSE;

    @Override
    public void shutDown() throws RemoteException {
        ExtProxy.log("shutDown");
        firePowerOff();
    }

    @Override
    public void reboot() {
        ExtProxy.log("reboot");
    }

    @Override
    public void powerOff(int time) throws RemoteException {
        ExtProxy.log("powerOff", time);
        firePowerOff();
    }

    private void firePowerOff() throws RemoteException {
        for (IPowerOffCallback callback : new ArrayList<>(mCallbacks.values())) {
            callback.powerOffListener();
        }
    }

    @Override
    public void resetSystem() {
        ExtProxy.log("resetSystem");
    }

    @Override
    public long addAlarm(int hourOfDay, int minute, int daysOfTheWeek, int type) {
        AlarmInfo alarm = new AlarmInfo();
        alarm.setId(mNextAlarmId++);
        setAlarm(alarm, hourOfDay, minute, daysOfTheWeek, type);
        mAlarms.add(alarm);
        return alarm.getId();
    }

    @Override
    public boolean updateAlarm(long alarmId, int hourOfDay, int minute, int daysOfTheWeek, int type) {
        for (AlarmInfo alarm : mAlarms) {
            if (alarm.getId() == alarmId) {
                setAlarm(alarm, hourOfDay, minute, daysOfTheWeek, type);
                return true;
            }
        }
        return false;
    }

    private static void setAlarm(AlarmInfo alarm, int hourOfDay, int minute, int daysOfTheWeek, int type) {
        alarm.setHourOfDay(hourOfDay);
        alarm.setMinute(minute);
        alarm.setDaysOfTheWeek(daysOfTheWeek);
        alarm.setType(type);
    }

    @Override
    public boolean deleteAlarm(long alarmId) {
        return mAlarms.removeIf(alarm -> alarm.getId() == alarmId);
    }

    @Override
    public List<AlarmInfo> getAllAlarmList() {
        return new ArrayList<>(mAlarms);
    }

    @Override
    public List<AlarmInfo> getAlarmListByType(int type) {
        List<AlarmInfo> list = new ArrayList<>();
        for (AlarmInfo alarm : mAlarms) {
            if (alarm.getType() == type) {
                list.add(alarm);
            }
        }
        return list;
    }

    @Override
    public boolean isAlarmEnable() {
        return mAlarmEnable;
    }

    @Override
    public boolean setAlarmStatus(boolean isEnable) {
        mAlarmEnable = isEnable;
        return true;
    }

    @Override
    public void registerPowerOffListener(String packageName, IPowerOffCallback callback) {
        mCallbacks.put(packageName, callback);
    }

    @Override
    public void unregisterPowerOffListener(String packageName) {
        mCallbacks.remove(packageName);
    }

    @Override
    public boolean setStandbyTime(int time) {
        mStandbyTime = time;
        return true;
    }

    @Override
    public int getStandbyTime() {
        return mStandbyTime;
    }
}
