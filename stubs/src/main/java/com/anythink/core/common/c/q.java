// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. The SDK's session holder: o() and f() give the app id the SDK was started with.
package com.anythink.core.common.c;

import com.anythink.core.api.ATSDK;

public final class q {
    private static final q INSTANCE = new q();

    public static q a() { return INSTANCE; }

    public String o() { return ATSDK.appId(); }

    public String f() { return ATSDK.appId(); }
}
