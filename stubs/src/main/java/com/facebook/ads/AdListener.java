// Stand-in for Facebook Audience Network (com.facebook.ads), which no served registry has: only the
// members the app calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
}
