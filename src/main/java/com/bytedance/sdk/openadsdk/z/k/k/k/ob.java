/*
 * Relays native express ad results from Bridge.call to a TTAdNative.NativeExpressAdListener. An
 * error code passes the int in slot 0 and the String in slot 1 to onError. A load code unwraps the
 * list in slot 0, wraps each Bridge in a new zg, and delivers the list through
 * onNativeExpressAdLoad. Any other code is ignored and returns null.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.h.k.k.zg;

import java.util.ArrayList;
import java.util.List;

public class ob implements Bridge {
    private final TTAdNative.NativeExpressAdListener wo;
    private ValueSet k;

    public ob(TTAdNative.NativeExpressAdListener nativeExpressAdListener) {
        this.wo = nativeExpressAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.wo == null) {
            return null;
        }
        if (i == 153101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 153102) {
            List list = valueSet.objectValue(0, List.class);
            // If slot 0 is empty, an empty list is used instead, so the listener receives zero ads
            // rather than null.
            List bridges = list == null ? new ArrayList<>(0) : list;
            ArrayList<TTNativeExpressAd> arrayList = new ArrayList<>();
            // Each element is cast to Bridge, so any other element type throws ClassCastException
            // during iteration.
            for (Bridge bridge : (List<Bridge>) bridges) {
                arrayList.add(new zg(bridge));
            }
            this.wo.onNativeExpressAdLoad(arrayList);
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
