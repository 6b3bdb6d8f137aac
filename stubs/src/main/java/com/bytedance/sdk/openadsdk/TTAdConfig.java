// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public String appId;
    public String appName;
    public boolean debug;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String id) { config.appId = id; return this; }
        public Builder appName(String name) { config.appName = name; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        /**
         * Ignored here; the SDK turns mediation on with it.
         */
        public Builder useMediation(boolean use) { return this; }
        public Builder setMediationConfig(MediationConfig mediationConfig) { return this; }
        public TTAdConfig build() { return config; }
    }
}
