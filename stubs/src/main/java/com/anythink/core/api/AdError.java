// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls.
package com.anythink.core.api;

public final class AdError {
    private final String info;

    public AdError(String info) { this.info = info; }

    public String getFullErrorInfo() { return info; }
}
