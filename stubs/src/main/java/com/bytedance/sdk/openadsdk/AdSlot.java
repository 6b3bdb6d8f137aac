// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    public String codeId;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String id) { slot.codeId = id; return this; }
        /**
         * The SDK's slot keeps sizes and orientation; this one drops them.
         */
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }
        public AdSlot build() { return slot; }
    }
}
