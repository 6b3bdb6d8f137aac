// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no served registry has:
// only the members the app calls. The SDK's bridge-backed ad object; the stand-in keeps the bridge only.
package com.bytedance.sdk.openadsdk.h.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class ba extends TTRewardVideoAd {
    public final Bridge bridge;

    public ba(Bridge bridge) {
        this.bridge = bridge;
    }
}
