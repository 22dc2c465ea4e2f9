package com.renmevik.shimin;

import com.renmevik.tingche.AppTestSupport;
import backend.BackendServer;

/**
 * What the shimin and tingche (subjoin, wxapi) tests add to AppTestSupport: the seed's user 10001 logged in.
 */
public final class ShiminTestSupport extends AppTestSupport {
    public ShiminTestSupport() {
        super(0);
    }

    public BackendServer setUp() {
        BackendServer s = begin(false);
        loginAs10001();
        return s;
    }

    /** Every request the backend received in this test. */
    public static int calls() {
        return server().calls().size() - callsBefore;
    }
}
