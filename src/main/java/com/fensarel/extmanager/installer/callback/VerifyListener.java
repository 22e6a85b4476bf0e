/*
 * Receives progress updates and the final pass or fail of verification.
 */
package com.fensarel.extmanager.installer.callback;

public interface VerifyListener {
    /**
     * 结果回调
     */
    void result(boolean isSuccess);

    void progress(int progress);
}
