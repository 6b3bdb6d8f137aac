package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.h.k.k.cp;

import java.util.ArrayList;
import java.util.List;

public class r implements Bridge {
    private final TTAdNative.NativeAdListener wo;
    private ValueSet k;

    public r(TTAdNative.NativeAdListener nativeAdListener) {
        this.wo = nativeAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.wo == null) {
            return null;
        }
        if (i == 143101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 143102) {
            List list = valueSet.objectValue(0, List.class);
            List bridges = list == null ? new ArrayList<>(0) : list;
            ArrayList<TTNativeAd> arrayList = new ArrayList<>();
            for (Bridge bridge : (List<Bridge>) bridges) {
                arrayList.add(new cp(bridge));
            }
            this.wo.onNativeAdLoad(arrayList);
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
