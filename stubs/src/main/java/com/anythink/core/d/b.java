// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. An ad source setting; b(appId) gives its source record for that app.
package com.anythink.core.d;

public class b {
    public final String sourceId;

    public b(String sourceId) { this.sourceId = sourceId; }

    public static b a(String sourceId) { return new b(sourceId); }

    public a_2 b(String appId) { return new a_2(appId, sourceId); }
}
