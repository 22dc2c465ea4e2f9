// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicConfig (library not served): engine settings (none are used).
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
