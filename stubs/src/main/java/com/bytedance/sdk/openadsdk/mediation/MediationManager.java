// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationManager {
    public void destroy() {}

    /** The stand-in knows no eCPM of the ad it showed. */
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo getShowEcpm() {
        return null;
    }
}
