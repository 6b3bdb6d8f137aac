// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. The ad source record of an app.
package com.anythink.core.d;

public final class a_2 {
    public final String appId;
    public final String sourceId;

    public a_2(String appId, String sourceId) {
        this.appId = appId;
        this.sourceId = sourceId;
    }
}
