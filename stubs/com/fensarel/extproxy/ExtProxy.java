/*
 * Stand-in for the board's "ext_proxy" system service (the board is a device we lack). It is not
 * part of the library: it runs under Robolectric, on the test and example class path only.
 */
package com.fensarel.extproxy;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.IBinderPool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The board's binder pool. start() registers it as "ext_proxy"; queryBinder hands out one
 * sub-service for each BINDER_* code that the managers use and null for any other code. The
 * sub-services keep their state for the life of the process, as on the board.
 */
public class ExtProxy extends IBinderPool.Stub {
    /**
     * Tag of every line the stand-in logs.
     */
    public static final String TAG = "ext_proxy";

    private static ExtProxy sInstance;

    public final AuthorityService authority = new AuthorityService();
    public final InstallerService installer = new InstallerService();
    public final DeviceService device = new DeviceService();
    public final SourceService source = new SourceService();
    public final CameraService camera = new CameraService();
    public final SoundService sound = new SoundService();
    public final PowerService power = new PowerService();
    public final EthService eth = new EthService();
    public final WifiService wifi = new WifiService();
    public final PictureService picture = new PictureService();

    /**
     * Registers the stand-in as "ext_proxy" with Robolectric's ServiceManager and returns it.
     */
    public static synchronized ExtProxy start() {
        if (sInstance == null) {
            sInstance = new ExtProxy();
        }
        ShadowServiceManager.addBinderService("ext_proxy", IBinderPool.class, sInstance);
        return sInstance;
    }

    @Override
    public IBinder queryBinder(int binderCode) {
        switch (binderCode) {
            case BinderPool.BINDER_VERIFY:
                return authority;
            case BinderPool.BINDER_INSTALLER:
                return installer;
            case BinderPool.BINDER_DEVICE:
                return device;
            case BinderPool.BINDER_SOURCE:
                return source;
            case BinderPool.BINDER_CAMERA:
                return camera;
            case BinderPool.BINDER_SOUND:
                return sound;
            case BinderPool.BINDER_POWER:
                return power;
            case BinderPool.BINDER_ETH:
                return eth;
            case BinderPool.BINDER_WIFI:
                return wifi;
            case BinderPool.BINDER_PIC:
                return picture;
            default:
                return null;
        }
    }

    /**
     * Logs a command that has no getter, with its arguments: "name(arg1, arg2)".
     */
    static void log(String command, Object... args) {
        Log.i(TAG, command + "(" + TextUtils.join(", ", args) + ")");
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
