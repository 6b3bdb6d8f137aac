// Stand-in for the Kuaishou ad SDK (com.kwad), which no served registry has: only the member the app
// calls, its debug logger.
package com.kwad.sdk.core.e;

import android.util.Log;

public final class c {
    public static void d(String tag, String msg) {
        Log.d(tag == null ? "KsAd" : tag, String.valueOf(msg));
    }
}
