// Stand-in for Google Mobile Ads (AdMob), which no served registry here has: only the members the
// app calls.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
