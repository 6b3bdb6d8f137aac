// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationManager {
    private final String adId;

    public MediationManager() { this(null); }

    /** The mediation of an ad loaded for the code id [adId]. */
    public MediationManager(String adId) { this.adId = adId; }

    public void destroy() {}

    /** The eCPM that the system property stub.ecpm.<adId> gives the shown ad; none without it. */
    public com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo getShowEcpm() {
        String ecpm = adId == null ? null : System.getProperty("stub.ecpm." + adId);
        return ecpm == null ? null : new com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo("pangle", "", ecpm);
    }
}
