// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. The SDK's bridge-backed ad object; the stand-in keeps the bridge only.
package com.bytedance.sdk.openadsdk.h.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class qw implements TTFeedAd {
    public final Bridge bridge;

    public qw(Bridge bridge) {
        this.bridge = bridge;
    }
}
