// Stand-in for the GroMore ad SDK (not served): the settings the SDK is initialised with.
package com.bytedance.msdk.api.v2;

/**
 * Keeps only the app id, app name and debug flag (ids default to ""), unlike the SDK's builder,
 * which takes many more settings.
 */
public class GMAdConfig {
    final String appId;
    final String appName;
    final boolean debug;

    private GMAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        debug = builder.debug;
    }

    public static class Builder {
        private String appId = "";
        private String appName = "";
        private boolean debug;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
