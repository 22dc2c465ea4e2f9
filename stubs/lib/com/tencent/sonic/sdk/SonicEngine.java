// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicEngine (library not served): hands out sessions that keep no cache.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) instance = new SonicEngine(runtime, config);
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called first!");
        return instance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    /** A session for the URL, or null when the runtime does not take it as a Sonic URL. */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || !runtime.isSonicUrl(url)) return null;
        return new SonicSession(url, sessionConfig);
    }
}
