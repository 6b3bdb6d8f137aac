// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls.
package com.anythink.core.api;

public final class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) { this.ready = ready; }

    public boolean isReady() { return ready; }
}
