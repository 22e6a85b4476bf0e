/*
 * Base class for the Robolectric tests. Before each test it starts ExtProxy and keeps the returned
 * handle in mProxy, through which tests can drive the service side. Subclasses use logged to check
 * what reached the service, which collects the messages logged under ExtProxy.TAG. They create
 * input files with newFile, and call freshSingletons when they swap or disable the service so that
 * the managers bind again.
 */
package com.fensarel.extmanager;

import android.content.Context;

import com.fensarel.extmanager.authority.AuthorityManager;
import com.fensarel.extmanager.camera.TCameraManager;
import com.fensarel.extmanager.device.TDeviceManager;
import com.fensarel.extmanager.eth.TEthManager;
import com.fensarel.extmanager.installer.TInstallerManager;
import com.fensarel.extmanager.picture.TPictureManager;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.sound.TSoundManager;
import com.fensarel.extmanager.source.TSourceManager;
import com.fensarel.extmanager.wifi.TWifiManager;
import com.fensarel.extproxy.ExtProxy;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ext_proxy stand-in before each test; the library reaches it as an app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInCase {
    /**
     * This is set in startStandIn, and ListenerRulesTest uses it to feed events from the service
     * side.
     */
    protected ExtProxy mProxy;

    @Before
    public void startStandIn() {
        mProxy = ExtProxy.start();
    }

    /**
     * The commands the stand-in logged in this test.
     */
    protected static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExtProxy.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String newFile(String name) throws IOException {
        File file = new File(context().getFilesDir(), name);
        // The boolean from createNewFile is ignored, so asking again for an existing name simply
        // returns its path.
        file.createNewFile();
        return file.getPath();
    }

    /**
     * Drops the library's singletons, which otherwise keep the proxies they bound for the life of
     * the process, so that the next call binds anew.
     */
    protected static void freshSingletons() throws ReflectiveOperationException {
        // Every class listed here must declare a static field named exactly sInstance, or
        // getDeclaredField throws NoSuchFieldException. BinderPool is included so that the pool
        // itself reconnects as well.
        Class<?>[] classes = {BinderPool.class, AuthorityManager.class, TInstallerManager.class,
                TDeviceManager.class, TSourceManager.class, TCameraManager.class, TSoundManager.class,
                TPowerManager.class, TEthManager.class, TWifiManager.class, TPictureManager.class};
        for (Class<?> c : classes) {
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            // The null first argument is allowed because the field is static.
            field.set(null, null);
        }
    }
}
