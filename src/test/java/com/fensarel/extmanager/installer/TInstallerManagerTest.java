/*
 * Tests the installer manager singleton through the StandInCase base class, whose newFile, logged
 * and context helpers the cases use. Each case collects listener events in mEvents and compares
 * them, and often the call log, with the exact expected sequence. JUnit makes a new instance for
 * each test, so the list starts empty every time. Results and progress arrive in the same list, so
 * their relative order is checked too.
 */
package com.fensarel.extmanager.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensarel.extmanager.StandInCase;
import com.fensarel.extmanager.installer.callback.InstallPackageListener;
import com.fensarel.extmanager.installer.callback.VerifyListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TInstallerManagerTest extends StandInCase {
    private final TInstallerManager mInstaller = TInstallerManager.getInstance();
    private final List<Object> mEvents = new ArrayList<>();

    /**
     * Records progress values and results in the order they arrive.
     */
    private class Recorder implements VerifyListener, InstallPackageListener {
        @Override
        public void result(boolean isSuccess) {
            mEvents.add(isSuccess);
        }

        @Override
        public void progress(int progress) {
            mEvents.add(progress);
        }
    }

    @Test
    public void installSilentAppReportsTheResult() throws Exception {
        // newFile returns a path the manager accepts, so the install goes ahead and exactly one
        // true result is expected.
        mInstaller.installSilentApp(newFile("app.apk"), mEvents::add);
        assertEquals(Collections.singletonList(true), mEvents);
    }

    @Test
    public void anEmptyPathOrAMissingFileFailsWithoutACall() {
        mInstaller.installSilentApp("", mEvents::add);
        mInstaller.installSilentApp("/no/such/app.apk", mEvents::add);
        assertEquals(Arrays.asList(false, false), mEvents);
        // An empty path and a path with no file behind it must both be refused before any call is
        // made: each gives false, and the call log stays empty.
        assertTrue(logged().isEmpty());
    }

    @Test
    public void unInstallSilentAppReportsTheResult() {
        mInstaller.unInstallSilentApp(context().getPackageName(), mEvents::add);
        assertEquals(Collections.singletonList(true), mEvents);
    }

    @Test
    public void startsAfterInstall() {
        mInstaller.startActivityAfterInstall("com.demo", "com.demo.Main");
        mInstaller.startServiceAfterInstall("com.demo", "com.demo.SYNC");
        // Each log entry shows the start call with its package and its class or action, in the
        // order the calls were made.
        assertEquals(Arrays.asList("startActivityAfterInstall(com.demo, com.demo.Main)",
                "startServiceAfterInstall(com.demo, com.demo.SYNC)"), logged());
    }

    @Test
    public void verifySystemPackageReportsProgressThenTheResult() throws Exception {
        mInstaller.verifySystemPackage(newFile("update.zip"), new Recorder());
        // Verification sends 0, 50 and 100 through progress before the true result, and the
        // Recorder keeps them in that order.
        assertEquals(Arrays.asList(0, 50, 100, true), mEvents);
    }

    @Test
    public void installSystemPackageReportsToTheListenerThatWasSet() throws Exception {
        // installSystemPackage takes no listener argument, so the listener must be set first; it
        // then receives the same sequence as verification.
        mInstaller.setInstallSystemPackageListener(new Recorder());
        mInstaller.installSystemPackage(newFile("system.bin"));
        assertEquals(Arrays.asList(0, 50, 100, true), mEvents);
    }

    @Test
    public void emptyArgumentsSendNothing() {
        mInstaller.unInstallSilentApp("", mEvents::add);
        mInstaller.verifySystemPackage("", new Recorder());
        mInstaller.installSystemPackage("");
        mInstaller.startActivityAfterInstall("com.demo", "");
        mInstaller.startServiceAfterInstall("", "com.demo.SYNC");
        // An empty argument in either the package or the class position must produce no event and
        // no logged call.
        assertTrue(mEvents.isEmpty());
        assertTrue(logged().isEmpty());
    }

    @Test
    public void aNullListenerDropsTheEvents() throws Exception {
        String path = newFile("null.apk");
        mInstaller.installSilentApp(path, null);
        mInstaller.verifySystemPackage(path, null);
        mInstaller.setInstallSystemPackageListener(null);
        mInstaller.installSystemPackage(path);
        // With null listeners the three calls are still made and logged, and delivering their
        // events must not throw.
        assertEquals(3, logged().size());
    }
}
