// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls.
package com.anythink.core.api;

public final class ATAdInfo {
    public final String placementId;

    private final String networkName;
    private final double ecpm;

    /** A shown ad's info with the network that filled it and its eCPM (yuan per mille). */
    public ATAdInfo(String placementId, String networkName, double ecpm) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.ecpm = ecpm;
    }

    public String getNetworkName() { return networkName; }

    public double getEcpm() { return ecpm; }
}
