/*
 * Turns draw feed results that arrive through Bridge.call into TTAdNative.DrawFeedAdListener
 * callbacks. One code forwards the error number and message from slots 0 and 1. The other code
 * reads a list of Bridge objects from slot 0, wraps each one in a new to, and delivers the wrapped
 * list.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.to;

import java.util.ArrayList;
import java.util.List;

public class k implements Bridge {
    private final TTAdNative.DrawFeedAdListener wo;
    private ValueSet k;

    public k(TTAdNative.DrawFeedAdListener drawFeedAdListener) {
        this.wo = drawFeedAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.wo == null) {
            return null;
        }
        if (i == 172101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 172102) {
            List list = valueSet.objectValue(0, List.class);
            // A missing list becomes an empty one, so onDrawFeedAdLoad still fires with an empty
            // list instead of null.
            List bridges = list == null ? new ArrayList<>(0) : list;
            ArrayList<TTDrawFeedAd> arrayList = new ArrayList<>();
            // The cast is unchecked, so every element must be a Bridge or this loop throws
            // ClassCastException.
            for (Bridge bridge : (List<Bridge>) bridges) {
                arrayList.add(new to(bridge));
            }
            this.wo.onDrawFeedAdLoad(arrayList);
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
