// Stand-in for Google Mobile Ads (AdMob), which no served registry here has: only the members the
// app calls.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public static final class Builder {
        /**
         * The bundle is dropped here, whereas the real builder keeps it for the adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
            return this;
        }

        public AdRequest build() { return new AdRequest(); }
    }
}
