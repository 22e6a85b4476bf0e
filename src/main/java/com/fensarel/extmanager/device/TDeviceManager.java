/*
 * Wraps a remote device-control service in one shared instance, so callers can read and change
 * device state (screen, time settings, identifiers, storage figures, input filters and more)
 * through plain method calls. The binder proxy is fetched lazily from BinderPool and cached in one
 * field. It is dropped again when the remote process dies, so the next call fetches a fresh one.
 * Nearly every public method has the same shape: make sure the proxy exists, return a fixed
 * fallback if it still does not, otherwise forward the arguments unchanged and return the remote
 * result. A RemoteException never reaches the caller; its stack trace is printed and the same
 * fallback is returned.
 */
package com.fensarel.extmanager.device;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.device.callback.IScreenStatusCallback;
import com.fensarel.extmanager.device.callback.IScreenStatusListener;

import java.util.List;

public class TDeviceManager {

    /**
     * Log tag shared by the service-unavailable warning, the binder death notice and the listener
     * and debug messages below.
     */
    private static final String TAG = "EXT-TDeviceManager";

    /**
     * 中国
     */
    public static final int AREA_CHINA = 0;
    /**
     * 海外
     */
    public static final int AREA_COMMON_OVERSEA = 1;

    /**
     * 横屏
     */
    public static final int SCREEN_LANDSCAPE = 0;
    /**
     * 竖屏
     */
    public static final int SCREEN_VERTICAL = 1;
    /**
     * 横屏翻转
     */
    public static final int SCREEN_LANDSCAPE_REVERSE = 2;
    /**
     * 竖屏翻转
     */
    public static final int SCREEN_VERTICAL_REVERSE = 3;

    /**
     * 设置
     */
    public static final String KEYCODE_SETTINGS = "4077";
    /**
     * Home键
     */
    public static final String KEYCODE_HOME = "3";
    /**
     * Menu键
     */
    public static final String KEYCODE_MENU = "82";
    /**
     * Back键
     */
    public static final String KEYCODE_BACK = "4";
    /**
     * Source键
     */
    public static final String KEYCODE_SOURCE = "178";
    /**
     * VolumeUp键
     */
    public static final String KEYCODE_VOLUME_UP = "24";
    /**
     * VolumeDown键
     */
    public static final String KEYCODE_VOLUME_DOWN = "25";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile TDeviceManager sInstance;

    /**
     * Cached proxy shared by every method. It stays null until a lookup succeeds, and it is set
     * back to null by the death recipient or by a failed linkToDeath. A null value is what tells
     * each method it must call getService again.
     */
    private IDevicesManager mTDeviceManagerProxy;

    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both saw null from each building an instance.
     */
    public static TDeviceManager getInstance() {
        if (sInstance == null) {
            synchronized (TDeviceManager.class) {
                if (sInstance == null) {
                    sInstance = new TDeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the cached proxy when there is one. Otherwise it asks BinderPool for the device
     * binder, turns it into an IDevicesManager proxy and registers a death recipient on it. It
     * returns null, after logging a warning, when no binder is available yet, and also when
     * linking fails. Nothing about a failure is remembered, so a null result means the service is
     * unavailable for this call only; the next call tries the lookup again.
     */
    private IDevicesManager getService() {

        if (null != mTDeviceManagerProxy) {
            return mTDeviceManagerProxy;
        }

        // Stub.asInterface returns null for a null binder, so a pool that has no device binder yet
        // leads to the warning branch below rather than to an exception.
        mTDeviceManagerProxy = IDevicesManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_DEVICE));

        if (mTDeviceManagerProxy == null) {
            Log.w(TAG, "ext service has not init finish, IDevicesManager is null");
            return null;
        }
        try {
            // The death recipient keeps the cache current. Without it the field would keep
            // pointing at a dead proxy, and every later call would throw a RemoteException instead
            // of reconnecting.
            mTDeviceManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.w(TAG, "binderDied: ");
                    // Unlinking has to come before the field is cleared, because the dead binder
                    // can only be reached through that field. Clearing it then sends the next
                    // public call back through the BinderPool lookup.
                    mTDeviceManagerProxy.asBinder().unlinkToDeath(this, 0);
                    mTDeviceManagerProxy = null;
                }
            }, 0);
        } catch (RemoteException e) {
            // If linking fails, the binder is already dead. The proxy is dropped, so this call
            // returns null and the next call queries BinderPool again.
            e.printStackTrace();
            mTDeviceManagerProxy = null;
        }

        return mTDeviceManagerProxy;
    }

    /**
     * Private, so getInstance is the only way to obtain the object. The lookup is tried at once;
     * if the service is not ready yet, the instance is still created and each later call retries
     * lazily.
     */
    private TDeviceManager() {
        getService();
    }

    /**
     * get the top app package
     *
     * @return top app package
     */
    public String getTopPackage() {
        // Keeps the value returned by getService in a local variable, so the null check and the
        // remote call use the same proxy reference.
        try {
            IDevicesManager service = getService();
            if (null == service) {
                // An unavailable service and a RemoteException both give an empty string, so a
                // caller cannot tell either case apart from a top package that is really empty.
                return "";
            }
            return service.getTopPackage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * get the top app activity
     *
     * @return top app activity
     */
    public String getTopActivity() {
        // Same local-variable pattern as getTopPackage, with an empty string as the fallback for
        // both failure cases.
        try {
            IDevicesManager service = getService();
            if (null == service) {
                return "";
            }
            return service.getTopActivity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clip box screenshot
     *
     * @param filePath Screenshot storage path
     * @param left     box left
     * @param top      box top
     * @param right    box right
     * @param bottom   box bottom
     * @param width    width
     * @param height   height
     * @return Success or failure
     */
    public boolean screenShot(String filePath, int left, int top, int right, int bottom, int width, int height) {
        // The box coordinates and target size are forwarded unchanged, with no range or order
        // checks here; for example, a left edge greater than the right edge is left to the remote
        // side to accept or reject. False can mean an unavailable service, a RemoteException, or a
        // failure reported by the service.
        try {
            IDevicesManager service = getService();
            if (null == service) {
                return false;
            }
            return service.screenShot(filePath, left, top, right, bottom, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set the backlight brightness
     *
     * @param value The backlight brightness
     */
    @Deprecated
    public void setBacklight(int value) {
        // Deprecated but still forwarded. The call returns nothing, so a missing service or a
        // RemoteException is silent apart from a printed stack trace.
        try {
            IDevicesManager service = getService();
            if (null == service) {
                return;
            }
            service.setBacklight(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replace startup logo and picture
     *
     * @param logo  logo path
     * @param image picture path
     * @return 0 as operation is successful
     */
    public int replaceBootLogoAnimation(String logo, String image) {
        // The Javadoc names 0 as success. This wrapper adds -1 for an unavailable service or a
        // failed call, so treat any nonzero result as a failure without assuming which side
        // produced it.
        try {
            IDevicesManager service = getService();
            if (null == service) {
                return -1;
            }
            return service.replaceBootLogoAnimation(logo, image);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get project id
     *
     * @return project id
     */
    public int getProjectId() {
        // From here on, methods read the field directly instead of using the value getService
        // returns. The first check only skips a redundant call, since getService returns the
        // cached proxy anyway. The second check is the one that matters, because getService can
        // leave the field null.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return -1;
            }
            // -1 is this wrapper's own marker for an unavailable service or a RemoteException.
            return mTDeviceManagerProxy.getProjectId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get sn
     * @return sn
     */
    public String getSn() {
        // Unlike getTopPackage, this getter falls back to null rather than an empty string, so
        // callers must null-check the result.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getSn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get uuid
     *
     * @return Uuid
     */
    public String getUuId() {
        // Returns null when the service is unavailable or the call throws. getDeviceName,
        // getHotspotSSid, getHotspotPwd, getProjectionScreenCode and getWeather use the same null
        // fallback.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getUuId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get device name
     *
     * @return device name
     */
    public String getDeviceName() {
        // Nothing is cached on this side, so each call crosses binder and reflects whatever name
        // the service holds now, including one just set through setDeviceName.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getDeviceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * set device name
     *
     * @param deviceName device name
     */
    public void setDeviceName(String deviceName) {
        // The name is forwarded as given, null and empty values included. When the service is
        // unavailable the call is skipped silently, and the void return gives the caller no way to
        // notice.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setDeviceName(deviceName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get hotspot name
     *
     * @return hotspot name
     */
    public String getHotspotSSid() {
        // A null result means the service could not be reached or the call threw; it does not by
        // itself mean that no hotspot name exists.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getHotspotSSid();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get hotspot password
     *
     * @return hotspot password
     */
    public String getHotspotPwd() {
        // Returned exactly as the service sends it. Null covers both an unavailable service and a
        // RemoteException.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getHotspotPwd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get projection screen code
     *
     * @return projection screen code
     */
    public String getProjectionScreenCode() {
        // Null on failure, the same as the other identity getters above.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getProjectionScreenCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get weather
     *
     * @return weather
     */
    public String getWeather() {
        // Read over binder on every call, with null as the fallback for both failure cases.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getWeather();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * set screen on
     */
    public void setScreenOn() {
        // setScreenOn and setScreenOff return nothing, so to confirm the change a caller has to
        // read getScreenStatus or register a screen status listener.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setScreenOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * set screen off
     */
    public void setScreenOff() {
        // A one-way command like setScreenOn; if the proxy cannot be obtained, nothing is sent and
        // nothing is reported.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setScreenOff();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get screen status
     *
     * @return true: open   false:close
     */
    public boolean getScreenStatus() {
        // False is also the fallback for a missing service or a RemoteException, so a false result
        // cannot separate a screen that is off from a service that could not be reached.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.getScreenStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * register screen status listener
     *
     * @param packageName           package name
     * @param iScreenStatusListener listener notified of screen status changes
     */
    public void registerScreenStatusChargeListener(String packageName, IScreenStatusListener iScreenStatusListener) {
        try {

            // A null or empty package name is rejected before the service is touched. The name is
            // the only thing unregisterScreenStatusChargeListener sends, so it is what identifies
            // this registration.
            if (TextUtils.isEmpty(packageName)) {
                Log.i(TAG, "registerScreenStatusChargeListener:the packageName is empty");
                return;
            }

            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                // The caller's listener is a local interface, so it is wrapped in a new
                // IScreenStatusCallback stub that the service can call over binder; the stub
                // passes displayOff on to the listener. A new stub is created on every call, so
                // registering twice creates two separate callbacks on this side.
                mTDeviceManagerProxy.registerScreenStatusChargeListener(packageName, new IScreenStatusCallback.Stub() {
                    @Override
                    public void screenStatusListener(boolean displayOff) throws RemoteException {
                        // A null listener is accepted at registration; events still arrive at the
                        // stub but are dropped here.
                        if (null != iScreenStatusListener) {
                            iScreenStatusListener.screenStatusListener(displayOff);
                        }
                    }
                });
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * unregister screen status listener
     *
     * @param packageName package name
     */
    public void unregisterScreenStatusChargeListener(String packageName) {
        try {
            // Same empty-name guard as registration. The service is given only the package name,
            // so the stub created at registration is never referenced on this side again.
            if (TextUtils.isEmpty(packageName)) {
                Log.i(TAG, "unregisterScreenStatusChargeListener:the packageName is empty");
                return;
            }
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.unregisterScreenStatusChargeListener(packageName);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open the settings
     */
    public void openSettings() {
        // The open* methods below are one-way commands: no result comes back, and a missing
        // service or a RemoteException leaves no trace except a printed stack trace.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openSettings();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open whiteboard
     */
    public void openWhiteboard() {
        // Forwarded with no arguments; whether the whiteboard actually opens is decided entirely
        // by the service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openWhiteboard();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open the FileManager App
     *
     * @param path file location path
     */
    public void openFileManager(String path) {
        // The path is logged before the call but otherwise passed through unchecked, null
        // included.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                Log.d(TAG, "openFileManager:the path is " + path);
                mTDeviceManagerProxy.openFileManager(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open projection screen
     * zh:呼出投屏码
     */
    public void openProjectionScreen() {
        // Takes no arguments and reports no outcome; a caller that needs the code itself can read
        // it through getProjectionScreenCode.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openProjectionScreen();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * show more app
     */
    public void openMoreApp() {
        // Skipped silently when the proxy is still null after the lookup attempt.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openMoreApp();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * show welcome page
     * zh:显示欢迎界面
     */
    public void openWelcomePage() {
        // Same one-way pattern as the other open* commands, with no confirmation returned.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openWelcomePage();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open home page
     */
    public void openHomePage() {
        // Sent only when a proxy is available; otherwise the request is dropped.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.openHomePage();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * open clear app
     *
     * @param isAutoClear whether to clear automatically
     */
    public void openClearAPP(boolean isAutoClear) {
        // The flag is logged and then forwarded; the service decides what automatic clearing
        // means.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                Log.d(TAG, "openClearAPP:the isAutoClear is " + isAutoClear);
                mTDeviceManagerProxy.openClearAPP(isAutoClear);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get device type
     *
     * @return device type
     */
    public String getDeviceType() {
        // Falls back to an empty string, unlike the identity getters above, which fall back to
        // null.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getDeviceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /***
     * 获取NTP网址
     * @return NTP网址
     */
    public String getNTPService() {
        // An empty string means the service could not be reached or the call threw.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getNTPService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * 设置NTP网址
     * @param host  NTP网址(域名或IP)
     * @return 是否成功
     */
    public boolean setNTPService(String host) {
        // The host, a domain or IP address according to the Javadoc, is not validated here. False
        // covers an unavailable service, a RemoteException, and a refusal reported by the service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setNTPService(host);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /***
     * ADB是否启用
     * @return  true：已启用；false： 未启用
     */
    public boolean isADBEnable() {
        // False on failure, which reads the same as a disabled state.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isADBEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 设置ADB是否启用
     * @param enable 是否启用
     */
    public void setADBEnable(boolean enable) {
        // Returns nothing; call isADBEnable afterwards to confirm the change took effect.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setADBEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * 设置年、月、日
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void setDay(int year, int month, int day) {
        // Year, month and day are passed through with no range check. How months are numbered is
        // defined by the service, not by this wrapper.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setDay(year, month, day);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * 设置时、分
     * @param hour        时
     * @param minute      分钟
     */
    public void setTime(int hour, int minute) {
        // Sends only hour and minute. To set a precise instant, use setCurrentTimeMillis further
        // down.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setTime(hour, minute);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Set to 24-hour format or 12-hour format
     *
     * @param is24 Is 24 hours
     */
    public void set24HourFormat(boolean is24) {
        // True asks for 24-hour display; read is24HourFormat afterwards to confirm the change.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.set24HourFormat(is24);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets whether it is 24-hour time
     *
     * @return Is 24 hours
     */
    public boolean is24HourFormat() {
        // False is both the 12-hour answer and the fallback on failure.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.is24HourFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the state is automatic date and time mode
     *
     * @return Is automatic date and time mode
     */
    public boolean isAutoTime() {
        // False is returned both for manual mode and when the service is unavailable.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isAutoTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set whether to automatic date and time mode
     *
     * @param isAutoTime Is automatic date and time mode
     */
    public void setAutoTime(boolean isAutoTime) {
        // Forwarded as given. This wrapper does not switch automatic mode off before setDay,
        // setTime or setCurrentTimeMillis; each of those is a separate call.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setAutoTime(isAutoTime);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Gets the current time zone ID, for ex. Asia/Shanghai
     *
     * @return TimeZone ID
     */
    public String getCurrentTimeZone() {
        // An empty string, which is not a valid zone ID, signals an unavailable service or a
        // failed call.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }

            return mTDeviceManagerProxy.getCurrentTimeZone();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Set the time zone ID, for ex. Asia/Shanghai
     *
     * @param timeZone TimeZone ID
     */
    public void setTimeZone(String timeZone) {
        // The ID is not checked against known time zones here; any string, null included, is sent
        // as is.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setTimeZone(timeZone);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Get date type
     *
     * @return dateType
     */
    public String getTimeType() {
        // Empty string on failure. The format of the returned type is defined by the service, and
        // setTimeType takes a string of the same kind.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getTimeType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Set date type
     *
     * @param dateType date type
     */
    public void setTimeType(String dateType) {
        // Forwarded unchecked; a missing service causes a silent skip.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setTimeType(dateType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * Is USB enabled
     * @return true：enable；false： not enable
     */
    public boolean isUsbEnable() {
        // False on failure as well as when USB is disabled.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * Set whether to enable USB
     * @param enable whether to enable
     */
    public void setUsbEnable(boolean enable) {
        // Returns nothing, unlike setRS232Enable further down; read isUsbEnable afterwards to
        // confirm the change.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setUsbEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * get mac address
     * @return mac address
     */
    public String getMac() {
        // Empty string on failure. The text format of the address is whatever the service returns.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getMac();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /***
     * get system version
     * @return system version
     */
    public String getSystemVersion() {
        // Read over binder each time, with an empty string as the fallback.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getSystemVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * Set volume
     * @param value volume
     */
    public void setVolume(int value) {
        // The value is sent as is; its valid range, and what happens outside it, are decided by
        // the service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setVolume(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * set boot app
     * @param packageName package name
     */
    public void setBootApp(String packageName) {
        // The package name is not checked for emptiness here, unlike clearAppData.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setBootApp(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***
     * get boot app
     * @return package name
     */
    public String getBootApp() {
        // Empty string when the service is unavailable or the call throws.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getBootApp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /***
     * get system storage space
     * @return system storage space
     */
    public long getSystemSpace() {
        // The unit is set by the service; -1 is this wrapper's failure marker.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return -1;
            }
            return mTDeviceManagerProxy.getSystemSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /***
     * get used storage space
     * @return used storage space
     */
    public long getUsedSpace() {
        // Each storage getter is a separate binder call, so check that none of the results is -1
        // before combining them. For example, subtracting a failed -1 from a real total would
        // overstate the result by one.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return -1;
            }
            return mTDeviceManagerProxy.getUsedSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /***
     * get remaining storage space
     * @return remaining storage space
     */
    public long getSurplusSpace() {
        // Same -1 failure marker as the other storage getters.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return -1;
            }
            return mTDeviceManagerProxy.getSurplusSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * set log level
     **/
    public void setLogVLevel() {
        // Takes no arguments; which log level is applied is decided entirely by the service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setLogVLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the backlight
     * @return current light value
     */
    @Deprecated
    public int getBacklight() {
        // Deprecated like setBacklight; -1 means no service or a failed call.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return -1;
            }
            return mTDeviceManagerProxy.getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /***
     * get device model
     * @return device model
     */
    public String getDeviceModel() {
        // Empty-string fallback, as with the other descriptive string getters.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getDeviceModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /***
     * clear user data
     * @return success or fail
     */
    public boolean clearAppData(String packageName, boolean isAutoOpen) {

        // A null or empty package name returns false before any service lookup. The check sits
        // outside the try because it cannot throw a RemoteException.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            // isAutoOpen is forwarded unchanged. The boolean result also reads false when the
            // service is unavailable or the call throws.
            return mTDeviceManagerProxy.clearAppData(packageName, isAutoOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set screen rotation
     *
     * @param rotation 0-Horizontal screen 1-vertical screen 2-Horizontal screen flip 3-vertical screen flip
     */
    public void setScreenRotation(int rotation) {
        // Callers should pass one of the SCREEN_* constants, 0 to 3; other values are forwarded
        // without a check.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null != mTDeviceManagerProxy) {
                mTDeviceManagerProxy.setScreenRotation(rotation);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get screen rotation
     *
     * @return 0-Horizontal  1-vertical  2-Horizontal rollover  3-vertical rollover
     */
    public int getScreenRotation() {
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                // The fallback is SCREEN_LANDSCAPE, which equals 0, so a landscape answer cannot
                // be told apart from an unreachable service.
                return SCREEN_LANDSCAPE;
            }

            return mTDeviceManagerProxy.getScreenRotation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return SCREEN_LANDSCAPE;
    }


    /**
     * Set the time.
     *
     * @param millis time millis
     * @return is success
     */
    public boolean setCurrentTimeMillis(long millis) {
        // millis is passed through unchanged. False also covers a missing service or a
        // RemoteException.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setCurrentTimeMillis(millis);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the destination
     *
     * @return AREA_CHINA / AREA_COMMON_OVERSEA
     */
    public int getDestination() {
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                // The fallback 0 equals AREA_CHINA, so a failed call reports the China area
                // instead of a distinct error value.
                return 0;
            }
            return mTDeviceManagerProxy.getDestination();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * get custom start package name
     *
     * @return packageName
     */
    public String getCustomStartPackage() {
        // Empty string on failure; any non-empty value is exactly what the service returned.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return "";
            }
            return mTDeviceManagerProxy.getCustomStartPackage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Is rs232 enabled
     * @return true：enable；false： not enable
     */
    public boolean isRS232Enable() {
        // False on failure as well as when the port is disabled.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isRS232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set it the rs232 or not
     * @return boolean
     */
    public boolean setRS232Enable(boolean enable) {
        // Unlike setUsbEnable and setADBEnable, this setter returns the service's result. False
        // therefore means no service, a RemoteException, or a refusal.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setRS232Enable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the Infrared is enable or not
     * @return boolean
     */
    public boolean isInfraredEnable() {
        // A false result is ambiguous between disabled and unreachable.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isInfraredEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set it the Infrared or not
     * @return boolean
     */

    public boolean setInfraredEnable(boolean enable) {
        // Returns the service's answer, or false when no proxy is available or the call throws.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setInfraredEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the wol is enable or not
     * @return boolean
     */

    public boolean isWolEnable() {
        // False also stands for an unavailable service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isWolEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set it the WOL or not
     * @return boolean
     */
    public boolean setWolEnable(boolean enable) {
        // Same boolean-result pattern as setRS232Enable.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setWolEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the anti burn Screen is enable or not
     * @return boolean
     */
    public boolean isAntiBurnScreenEnable() {
        // False on failure as well as when the feature is disabled.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.isAntiBurnScreenEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set it the anti burn Screen is enable or not
     * @return boolean
     */

    public boolean setAntiBurnScreenEnable(boolean enable) {
        // Returns the service's verdict, or false for either failure case.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setAntiBurnScreenEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @Deprecated
     */
    @Deprecated
    public boolean setInfraredExemptKey(List<String> keyList) {
        // Does nothing and always returns false without contacting the service;
        // setIRBlockedKeyList is the call that reaches the service.
        return false;
    }

    /**
     * Obtain the infrared filter button set
     *
     * @return always null
     * @Deprecated
     */
    @Deprecated
    public List<String> getInfraredExemptKey() {
        // Always returns null without a service call; getIRBlockedKeyList reads the blocked key
        // list from the service.
        return null;
    }

    /***
     * set ir blocked key list
     * @param keyList - sets the infrared filter button set
     * @return boolean
     */

    public boolean setIRBlockedKeyList(List<String> keyList) {
        // The list is handed straight to the binder call; it is not filtered for duplicates or
        // checked for null here.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return false;
            }
            return mTDeviceManagerProxy.setIRBlockedKeyList(keyList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Obtain infrared blocked key list
     * @return the blocked key list
     */
    public List<String> getIRBlockedKeyList() {
        // Null on failure, so an empty list from the service can still be told apart from an
        // unreachable service.
        try {
            if (null == mTDeviceManagerProxy) {
                getService();
            }

            if (null == mTDeviceManagerProxy) {
                return null;
            }
            return mTDeviceManagerProxy.getIRBlockedKeyList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
