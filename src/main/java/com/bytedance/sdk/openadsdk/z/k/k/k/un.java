/*
 * Dispatches Bridge.call codes to a TTAdNative.RewardVideoAdListener. Errors forward an int and a
 * message, the load and cached codes wrap the Bridge in slot 0 in a new ba, and the last code
 * calls the cached callback with no arguments.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.ba;

public class un implements Bridge {
    private final TTAdNative.RewardVideoAdListener wo;
    private ValueSet k;

    public un(TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
        this.wo = rewardVideoAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener makes every call a no-op that returns null.
        if (this.wo == null) {
            return null;
        }
        if (i == 124101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 124102) {
            this.wo.onRewardVideoAdLoad(new ba(valueSet.objectValue(0, Bridge.class)));
        } else if (i == 124103) {
            this.wo.onRewardVideoCached(new ba(valueSet.objectValue(0, Bridge.class)));
        } else if (i == 124104) {
            // Nothing is read from the ValueSet for this code.
            this.wo.onRewardVideoCached();
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
