package com.fensarel.extmanager.power;

import com.fensarel.extmanager.power.AlarmInfo;
import com.fensarel.extmanager.power.callback.IPowerOffCallback;

interface IPowerManager {
    void shutDown();
    void reboot();
    long addAlarm(int hourOfDay, int minute, int daysOfTheWeek, int type);
    boolean updateAlarm(long alarmId, int hourOfDay, int minute, int daysOfTheWeek, int type);
    boolean deleteAlarm(long alarmId);
    List<AlarmInfo> getAllAlarmList();
    List<AlarmInfo> getAlarmListByType(int type);
    boolean isAlarmEnable();
    boolean setAlarmStatus(boolean isEnable);
    void registerPowerOffListener(String packageName, IPowerOffCallback callback);
    void unregisterPowerOffListener(String packageName);
    void powerOff(int time);
    boolean setStandbyTime(int time);
    int getStandbyTime();
    void resetSystem();
}
