// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls.
package com.anythink.splashad.api;

public final class ATSplashAdExtraInfo {
}
