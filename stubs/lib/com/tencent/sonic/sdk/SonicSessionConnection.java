// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicSessionConnection (library not served): the page source of a session.
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

/**
 * No session in this stub opens a connection, so subclasses here never feed a page to the WebView.
 */
public abstract class SonicSessionConnection {

    protected final SonicSession session;
    protected final Intent intent;
    protected BufferedInputStream responseStream;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent != null ? intent : new Intent();
    }

    /** Connects, returning 0 on success. */
    public synchronized int connect() {
        return internalConnect();
    }

    public synchronized BufferedInputStream getResponseStream() {
        if (responseStream == null) responseStream = internalGetResponseStream();
        return responseStream;
    }

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    protected abstract String internalGetCustomHeadFieldEtag();

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract String getResponseHeaderField(String key);
}
