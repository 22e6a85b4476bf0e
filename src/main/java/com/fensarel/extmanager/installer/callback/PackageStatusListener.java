/*
 * Receives the final success flag of an install or uninstall.
 */
package com.fensarel.extmanager.installer.callback;

public interface PackageStatusListener {
    /**
     * 结果回调
     */
    void result(boolean isSuccess);
}
