/*
 * Converts feed ad results delivered through Bridge.call into TTAdNative.FeedAdListener calls. An
 * error code forwards slot 0 and slot 1 to onError. A load code takes the Bridge list in slot 0,
 * wraps each element in a new qw, and hands the result to onFeedAdLoad. The returned value is null
 * in every case.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.qw;

import java.util.ArrayList;
import java.util.List;

public class wo implements Bridge {
    private final TTAdNative.FeedAdListener wo;
    private ValueSet k;

    public wo(TTAdNative.FeedAdListener feedAdListener) {
        this.wo = feedAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.wo == null) {
            return null;
        }
        if (i == 164101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 164102) {
            List list = valueSet.objectValue(0, List.class);
            // Null in slot 0 is replaced by an empty list, so onFeedAdLoad receives an empty list.
            List bridges = list == null ? new ArrayList<>(0) : list;
            ArrayList<TTFeedAd> arrayList = new ArrayList<>();
            // This cast is unchecked, so a non-Bridge element throws ClassCastException here.
            for (Bridge bridge : (List<Bridge>) bridges) {
                arrayList.add(new qw(bridge));
            }
            this.wo.onFeedAdLoad(arrayList);
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
