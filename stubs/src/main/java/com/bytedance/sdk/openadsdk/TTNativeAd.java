// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
