/*
 * Receives the final success flag and progress updates for an installation.
 */
package com.fensarel.extmanager.installer.callback;

public interface InstallPackageListener {
    void result(boolean isSuccess);

    void progress(int progress);
}
