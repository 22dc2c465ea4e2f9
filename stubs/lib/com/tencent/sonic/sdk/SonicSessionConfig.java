// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicSessionConfig (library not served).
package com.tencent.sonic.sdk;

/**
 * Keeps only the local-server flag, which no stub code reads.
 */
public class SonicSessionConfig {

    final boolean supportLocalServer;

    private SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {

        private boolean supportLocalServer;

        public Builder setSupportLocalServer(boolean enable) {
            this.supportLocalServer = enable;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer);
        }
    }
}
