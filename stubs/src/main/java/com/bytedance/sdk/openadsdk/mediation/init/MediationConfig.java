// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public static final class Builder {
        public Builder setOpenAdnTest(boolean test) { return this; }
        public MediationConfig build() { return new MediationConfig(); }
    }
}
