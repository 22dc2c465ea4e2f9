// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicSessionClient (library not served): the WebView side of a session.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    public void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /** Called when the WebView is ready; the session then has the client load its URL. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** The cached resource for the URL; nothing is cached, so null lets the WebView fetch it. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
