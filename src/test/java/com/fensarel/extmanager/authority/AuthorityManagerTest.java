/*
 * Checks that AuthorityManager.verify returns false for the given key and sends exactly one verify
 * call to the service.
 */
package com.fensarel.extmanager.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fensarel.extmanager.StandInCase;

import org.junit.Test;

import java.util.Collections;

public class AuthorityManagerTest extends StandInCase {

    @Test
    public void theServiceRefusesTheKey() {
        assertFalse(AuthorityManager.getInstance().verify("0123-4567"));
        assertEquals(Collections.singletonList("verify()"), logged());
    }
}
