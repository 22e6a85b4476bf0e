package com.fensarel.extmanager.power;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.power.callback.IPowerOffCallback;
import com.fensarel.extmanager.power.callback.IPowerOffListener;

import java.util.List;

/**
 * Client-side wrapper around the IPowerManager binder held in BinderPool slot 5. Each call reuses
 * the cached proxy or queries it again. A RemoteException is logged and turned into a fallback
 * return value instead of being thrown.
 */
public class TPowerManager {

    private static final String TAG = "EXT-TPowerManager";
    /**
     * Day values are single bits so several days fit in one int. For example, MONDAY | FRIDAY = 1
     * + 16 = 17. NO_DAY (0) means no bit is set.
     */
    public static final int NO_DAY  = 0;
    public static final int MONDAY   = 1;
    public static final int TUESDAY  = 2;
    public static final int WEDNESDAY= 4;
    public static final int THURSDAY = 8;
    public static final int FRIDAY   = 16;
    public static final int SATURDAY = 32;
    public static final int SUNDAY   = 64;
    /**
     * All seven day bits are set: 1+2+4+8+16+32+64 = 127.
     */
    public static final int ALL_DAYS_SET = TPowerManager.MONDAY |
            TPowerManager.TUESDAY | TPowerManager.WEDNESDAY |
            TPowerManager.THURSDAY | TPowerManager.FRIDAY |
            TPowerManager.SATURDAY | TPowerManager.SUNDAY;

    /**
     * Pass these as the type argument of addAlarm, updateAlarm and getAlarmListByType.
     */
    public static final int TYPE_BOOT = 0;
    public static final int TYPE_SHUTDOWN = 1;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to turn off the function.
     */
    public static final int STANDBY_TIME_CLOSE = 0;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 10 minutes.
     */
    public static final int STANDBY_TIME_10 = 10;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 30 minutes.
     */
    public static final int STANDBY_TIME_30 = 30;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 60 minutes.
     */
    public static final int STANDBY_TIME_60 = 60;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 120 minutes.
     */
    public static final int STANDBY_TIME_120 = 120;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 180 minutes.
     */
    public static final int STANDBY_TIME_180 = 180;

    /**
     * When there is no interaction within the specified time, it will automatically
     * go into standby,This constant is set to 240 minutes.
     */
    public static final int STANDBY_TIME_240 = 240;


    private IPowerManager mTPowerManagerProxy;

    /**
     * volatile lets the double-checked locking in getInstance work: another thread cannot see a
     * non-null reference to a half-built instance.
     */
    private static volatile TPowerManager sInstance;

    public static TPowerManager getInstance(){
        if (null == sInstance){
            synchronized (TPowerManager.class){
                if (null == sInstance){
                    sInstance = new TPowerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The binder may not be ready yet, so the proxy can stay null here. Later calls try to bind
     * again.
     */
    private TPowerManager(){

        getService();
    }

    /**
     * Returns null while BinderPool has no binder for slot 5. Once a proxy is found it is cached
     * until its process dies.
     */
    private IPowerManager getService(){
        if (null != mTPowerManagerProxy){
            return mTPowerManagerProxy;
        }

        mTPowerManagerProxy = IPowerManager.Stub.asInterface(
                BinderPool.getInstance().queryBinder(BinderPool.BINDER_POWER));
        if (mTPowerManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IPowerManager is null");
            return null;
        }

        try {
            // The death recipient drops the dead proxy so the next getService() call queries
            // BinderPool again instead of reusing a stale binder.
            mTPowerManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    mTPowerManagerProxy.asBinder().unlinkToDeath(this, 0);
                    // Clearing the field is what lets the null checks in the other methods trigger
                    // a fresh bind.
                    mTPowerManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            mTPowerManagerProxy = null;
        }

        return mTPowerManagerProxy;
    }

    /**
     * shutDown the smart tv terminal
    */
    public void shutDown(){
        try {
            getService().shutDown();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * reboot the smart tv terminal
      */
    public void reboot(){
        try {
            getService().reboot();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * add alarm to system
     * @param hourOfDay
     * @param minute
     * @param daysOfTheWeek
     * @param type
     * @return alarm id used to update alarm or delete alarm
     */
    public long addAlarm(int hourOfDay, int minute, int daysOfTheWeek, int type){
        try {
            return getService().addAlarm(hourOfDay,minute,daysOfTheWeek,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned when the service is missing or the remote call throws.
        return -1;
    }

    /**
     * update the alarm according to alarm id
     * @param alarmId
     * @param hourOfDay
     * @param minute
     * @param daysOfTheWeek
     * @param type
     * @return true-successful false-failed
     */
    public boolean updateAlarm(long alarmId, int hourOfDay, int minute, int daysOfTheWeek, int type){
        try {
            return getService().updateAlarm(alarmId,hourOfDay,minute,daysOfTheWeek,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * delete the alarm according to alarm id
     * @param alarmId
     * @return true-successful false-failed
     */
    public boolean deleteAlarm(long alarmId){
        try {
            return getService().deleteAlarm(alarmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get all alarm information
     */
    public List<AlarmInfo> getAllAlarmList(){
        try {
            return getService().getAllAlarmList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this returns null, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * get alarm information according to type
     * @param type {@link TPowerManager#TYPE_BOOT}{@link TPowerManager#TYPE_SHUTDOWN}
     */
    public List<AlarmInfo> getAlarmListByType(int type){
        try {
            return getService().getAlarmListByType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on failure, like getAllAlarmList.
        return null;
    }

    /**
     * get whether alarm is enabled
     * @return true-alarm is enabled false-alarm is disabled
     */
    public boolean isAlarmEnable(){
        try {
            return getService().isAlarmEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A remote failure reads the same as "alarm disabled".
        return false;
    }

    /**
     * set alarm status,true-alarm is enabled ,false-alarm is disabled
     * @param isEnable
     * @return true-successful false-failed
     */
    public boolean setAlarmStatus(boolean isEnable){
        try {
            return getService().setAlarmStatus(isEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void registerPowerOffListener(String packageName, IPowerOffListener iPowerOffListener){
        try {
            // A null or empty package name is ignored because the service keys registrations by
            // package name.
            if(TextUtils.isEmpty(packageName)){
                Log.i(TAG,"registerPowerOffListener:the packageName is empty");
                return;
            }

            // Binds again in case the proxy was never obtained or was cleared after the service
            // died.
            if (null == mTPowerManagerProxy){
                 getService();
            }

            // If the service is still unreachable, registration is silently skipped.
            if (null != mTPowerManagerProxy){
                // The local listener is wrapped in a Binder stub so the service can call back
                // across processes. The callback arrives on a binder thread, not the main thread.
                // A null listener turns the callback into a no-op.
                mTPowerManagerProxy.registerPowerOffListener(packageName, new IPowerOffCallback.Stub() {
                    @Override
                    public void powerOffListener() throws RemoteException {
                        if (null != iPowerOffListener){
                            iPowerOffListener.powerOffListener();
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistration goes by package name only, so it removes whatever was registered for that
     * package.
     */
    public void unregisterPowerOffListener(String packageName){
        try {
            if(TextUtils.isEmpty(packageName)){
                Log.i(TAG,"unregisterPowerOffListener:the packageName is empty");
                return;
            }

            if (null == mTPowerManagerProxy){
                getService();
            }

            if (null != mTPowerManagerProxy){
                mTPowerManagerProxy.unregisterPowerOffListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void powerOff(int time){
        try {
            // Does nothing if the service cannot be reached. The time value is passed on
            // unchanged.
            if (null == mTPowerManagerProxy){
                 getService();
            }

            if (null != mTPowerManagerProxy){
                Log.i(TAG,"powerOff:the time is "+time);
                mTPowerManagerProxy.powerOff(time);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * set Standby Time
     * @param time
     * @return true:Success false:Failed
     */
    public boolean setStandbyTime(int time) {
        // time is expected to be one of the STANDBY_TIME_* values, in minutes, where 0 turns
        // auto-standby off. Returns false both when the service is unreachable and when the call
        // fails.
        try {
            if (null == mTPowerManagerProxy){
                getService();
            }

            if (null == mTPowerManagerProxy) {
                return false;
            }

            Log.i(TAG, "setStandbyTime:the time is " + time);

            return mTPowerManagerProxy.setStandbyTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * get Standby Time
     * @return  the standby Time
     */
    public int getStandbyTime() {
        // Returns -1 when the service is unreachable or the call fails. This stays distinct from
        // STANDBY_TIME_CLOSE (0).
        try {
            if (null == mTPowerManagerProxy){
                getService();
            }

            if (null == mTPowerManagerProxy) {
                return -1;
            }

            return mTPowerManagerProxy.getStandbyTime();
        } catch (RemoteException e) {
            e.printStackTrace();

            return -1;
        }
    }

    /**
     * Does nothing if the service cannot be reached.
     */
    public void resetSystem() {
        try {
            if (null == mTPowerManagerProxy) {
                getService();
            }

            if (null != mTPowerManagerProxy) {
                mTPowerManagerProxy.resetSystem();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
