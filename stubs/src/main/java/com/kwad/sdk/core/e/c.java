// Stand-in for the Kuaishou ad SDK's log class (com.kwad.sdk.core.e.c), which no registry serves:
// only the member the app calls. d(tag, msg) writes a debug line to the Android log.
package com.kwad.sdk.core.e;

import android.util.Log;

public class c {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
