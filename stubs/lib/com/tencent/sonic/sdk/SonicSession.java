// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicSession (library not served): nothing is cached, so a ready client
// is told to load the URL itself.
package com.tencent.sonic.sdk;

public class SonicSession {

    public final String srcUrl;
    final SonicSessionConfig config;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.srcUrl = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null) return false;
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    boolean onClientReady() {
        if (destroyed || sessionClient == null) return false;
        sessionClient.loadUrl(srcUrl, null);
        return true;
    }

    public boolean isDestroyedState() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
