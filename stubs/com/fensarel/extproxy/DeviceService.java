/*
 * Stand-in for the board's "ext_proxy" system service: the device service. It keeps what the
 * setters hand it, logs the commands that have no getter, and reads the board's facts from the
 * Android environment (Build, the file system) or from the fixed values below.
 */
package com.fensarel.extproxy;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;

import com.fensarel.extmanager.device.IDevicesManager;
import com.fensarel.extmanager.device.TDeviceManager;
import com.fensarel.extmanager.device.callback.IScreenStatusCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Setters keep values only in these fields and never check them, so any value, even a negative
 * backlight or an unknown rotation, is read back unchanged. Commands such as setDay, setTime,
 * setVolume and clearAppData only log, so the time getters and the volume never change. Screen
 * callbacks are keyed by package name, so registering again from one package replaces its earlier
 * callback. They fire only when setScreenOn or setScreenOff changes the state; a repeated call
 * with the same state reports nothing.
 */
public class DeviceService extends IDevicesManager.Stub {
    public static final String TOP_PACKAGE = "com.fensarel.home";
    public static final String TOP_ACTIVITY = "com.fensarel.home.HomeActivity";
    public static final int PROJECT_ID = 7;
    public static final String UUID = "5f0c9a52-3d1e-4b7a-9c61-2a8e4f7b0d13";
    public static final String HOTSPOT_SSID = "Board-AP";
    public static final String HOTSPOT_PWD = "board1234";
    public static final String PROJECTION_SCREEN_CODE = "482913";
    public static final String WEATHER = "sunny";
    public static final String DEVICE_TYPE = "display";
    public static final String MAC = "02:00:00:3a:5c:7e";
    public static final int DESTINATION = TDeviceManager.AREA_COMMON_OVERSEA;
    public static final String CUSTOM_START_PACKAGE = "com.fensarel.welcome";
    public static final String NTP_SERVER = "time.android.com";
    public static final String TIME_TYPE = "yyyy-MM-dd";
    public static final int BACKLIGHT = 80;

    private final Map<String, IScreenStatusCallback> mScreenCallbacks = new LinkedHashMap<>();
    private String mDeviceName = Build.MODEL;
    private int mBacklight = BACKLIGHT;
    private boolean mScreenOn = true;
    private String mNtpServer = NTP_SERVER;
    private boolean m24HourFormat = true;
    private boolean mAutoTime = true;
    private String mTimeZone = TimeZone.getDefault().getID();
    private String mTimeType = TIME_TYPE;
    private boolean mAdb;
    private boolean mUsb;
    private boolean mRs232;
    private boolean mInfrared;
    private boolean mWol;
    private boolean mAntiBurnScreen;
    private String mBootApp = "";
    private int mRotation = TDeviceManager.SCREEN_LANDSCAPE;
    private List<String> mIRBlockedKeys = new ArrayList<>();

    @Override
    public String getTopPackage() {
        return TOP_PACKAGE;
    }

    @Override
    public String getTopActivity() {
        return TOP_ACTIVITY;
    }

    /**
     * The stand-in has no screen to capture: it writes a plain width x height PNG at filePath.
     */
    @Override
    public boolean screenShot(String filePath, int left, int top, int right, int bottom, int width, int height) {
        ExtProxy.log("screenShot", filePath, left, top, right, bottom, width, height);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void setBacklight(int value) {
        mBacklight = value;
    }

    @Override
    public int getBacklight() {
        return mBacklight;
    }

    @Override
    public int replaceBootLogoAnimation(String logo, String image) {
        ExtProxy.log("replaceBootLogoAnimation", logo, image);
        return new File(logo).isFile() && new File(image).isFile() ? 0 : -1;
    }

    @Override
    public int getProjectId() {
        return PROJECT_ID;
    }

    @Override
    public String getSn() {
        return Build.SERIAL;
    }

    @Override
    public String getUuId() {
        return UUID;
    }

    @Override
    public String getDeviceName() {
        return mDeviceName;
    }

    @Override
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @Override
    public String getHotspotSSid() {
        return HOTSPOT_SSID;
    }

    @Override
    public String getHotspotPwd() {
        return HOTSPOT_PWD;
    }

    @Override
    public String getProjectionScreenCode() {
        return PROJECTION_SCREEN_CODE;
    }

    @Override
    public String getWeather() {
        return WEATHER;
    }

    @Override
    public void setScreenOn() throws RemoteException {
        setScreen(true);
    }

    @Override
    public void setScreenOff() throws RemoteException {
        setScreen(false);
    }

    /**
     * A change of the screen state reaches every registered callback as displayOff.
     */
    private void setScreen(boolean on) throws RemoteException {
        if (mScreenOn == on) {
            return;
        }
        mScreenOn = on;
        for (IScreenStatusCallback callback : new ArrayList<>(mScreenCallbacks.values())) {
            callback.screenStatusListener(!on);
        }
    }

    @Override
    public boolean getScreenStatus() {
        return mScreenOn;
    }

    @Override
    public void registerScreenStatusChargeListener(String packageName, IScreenStatusCallback callback) {
        mScreenCallbacks.put(packageName, callback);
    }

    @Override
    public void unregisterScreenStatusChargeListener(String packageName) {
        mScreenCallbacks.remove(packageName);
    }

    @Override
    public void openSettings() {
        ExtProxy.log("openSettings");
    }

    @Override
    public void openWhiteboard() {
        ExtProxy.log("openWhiteboard");
    }

    @Override
    public void openFileManager(String path) {
        ExtProxy.log("openFileManager", path);
    }

    @Override
    public void openProjectionScreen() {
        ExtProxy.log("openProjectionScreen");
    }

    @Override
    public void openMoreApp() {
        ExtProxy.log("openMoreApp");
    }

    @Override
    public void openWelcomePage() {
        ExtProxy.log("openWelcomePage");
    }

    @Override
    public void openHomePage() {
        ExtProxy.log("openHomePage");
    }

    @Override
    public void openClearAPP(boolean isAutoClear) {
        ExtProxy.log("openClearAPP", isAutoClear);
    }

    @Override
    public String getDeviceType() {
        return DEVICE_TYPE;
    }

    @Override
    public String getNTPService() {
        return mNtpServer;
    }

    @Override
    public boolean setNTPService(String host) {
        mNtpServer = host;
        return true;
    }

    @Override
    public boolean isADBEnable() {
        return mAdb;
    }

    @Override
    public void setADBEnable(boolean enable) {
        mAdb = enable;
    }

    @Override
    public void setDay(int year, int month, int day) {
        ExtProxy.log("setDay", year, month, day);
    }

    @Override
    public void setTime(int hour, int minute) {
        ExtProxy.log("setTime", hour, minute);
    }

    @Override
    public void set24HourFormat(boolean is24) {
        m24HourFormat = is24;
    }

    @Override
    public boolean is24HourFormat() {
        return m24HourFormat;
    }

    @Override
    public boolean isAutoTime() {
        return mAutoTime;
    }

    @Override
    public void setAutoTime(boolean isAutoTime) {
        mAutoTime = isAutoTime;
    }

    @Override
    public String getCurrentTimeZone() {
        return mTimeZone;
    }

    @Override
    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    @Override
    public String getTimeType() {
        return mTimeType;
    }

    @Override
    public void setTimeType(String dateType) {
        mTimeType = dateType;
    }

    @Override
    public boolean isUsbEnable() {
        return mUsb;
    }

    @Override
    public void setUsbEnable(boolean enable) {
        mUsb = enable;
    }

    @Override
    public String getMac() {
        return MAC;
    }

    @Override
    public String getSystemVersion() {
        return Build.DISPLAY;
    }

    @Override
    public void setVolume(int value) {
        ExtProxy.log("setVolume", value);
    }

    @Override
    public void setBootApp(String packageName) {
        mBootApp = packageName;
    }

    @Override
    public String getBootApp() {
        return mBootApp;
    }

    /**
     * The storage figures are those of the file system that holds the app's files.
     */
    @Override
    public long getSystemSpace() {
        return ExtProxy.context().getFilesDir().getTotalSpace();
    }

    @Override
    public long getUsedSpace() {
        File files = ExtProxy.context().getFilesDir();
        return files.getTotalSpace() - files.getFreeSpace();
    }

    @Override
    public long getSurplusSpace() {
        return ExtProxy.context().getFilesDir().getFreeSpace();
    }

    @Override
    public void setLogVLevel() {
        ExtProxy.log("setLogVLevel");
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public boolean clearAppData(String packageName, boolean isAutoOpen) {
        ExtProxy.log("clearAppData", packageName, isAutoOpen);
        return true;
    }

    @Override
    public void setScreenRotation(int rotation) {
        mRotation = rotation;
    }

    @Override
    public int getScreenRotation() {
        return mRotation;
    }

    @Override
    public boolean setCurrentTimeMillis(long millis) {
        ExtProxy.log("setCurrentTimeMillis", millis);
        return true;
    }

    @Override
    public int getDestination() {
        return DESTINATION;
    }

    @Override
    public String getCustomStartPackage() {
        return CUSTOM_START_PACKAGE;
    }

    @Override
    public boolean isRS232Enable() {
        return mRs232;
    }

    @Override
    public boolean setRS232Enable(boolean enable) {
        mRs232 = enable;
        return true;
    }

    @Override
    public boolean isInfraredEnable() {
        return mInfrared;
    }

    @Override
    public boolean setInfraredEnable(boolean enable) {
        mInfrared = enable;
        return true;
    }

    @Override
    public boolean isWolEnable() {
        return mWol;
    }

    @Override
    public boolean setWolEnable(boolean enable) {
        mWol = enable;
        return true;
    }

    @Override
    public boolean isAntiBurnScreenEnable() {
        return mAntiBurnScreen;
    }

    @Override
    public boolean setAntiBurnScreenEnable(boolean enable) {
        mAntiBurnScreen = enable;
        return true;
    }

    @Override
    public boolean setIRBlockedKeyList(List<String> keyList) {
        mIRBlockedKeys = new ArrayList<>(keyList);
        return true;
    }

    @Override
    public List<String> getIRBlockedKeyList() {
        return new ArrayList<>(mIRBlockedKeys);
    }
}
