/*
 * Stand-in for the board's "ext_proxy" system service: its key check. Like a licence server
 * stand-in it refuses every key; no key is made anywhere.
 */
package com.fensarel.extproxy;

import com.fensarel.extmanager.authority.IAuthorityManager;

public class AuthorityService extends IAuthorityManager.Stub {

    @Override
    public boolean verify(String key) {
        ExtProxy.log("verify");
        return false;
    }
}
