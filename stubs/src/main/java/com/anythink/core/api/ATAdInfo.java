// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls.
package com.anythink.core.api;

public final class ATAdInfo {
    public final String placementId;

    public ATAdInfo(String placementId) { this.placementId = placementId; }
}
