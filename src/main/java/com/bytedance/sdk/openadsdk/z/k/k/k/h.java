/*
 * Adapts a TTAdNative.FullScreenVideoAdListener to the Bridge interface. The other side calls call
 * with an integer code and a ValueSet of arguments, and each of the four handled codes becomes one
 * listener callback. Ad objects arrive as a Bridge in slot 0 and are wrapped in a new e before
 * being passed on.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import valueset.EmptyValueSets;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.e;

public class h implements Bridge {
    private final TTAdNative.FullScreenVideoAdListener wo;
    private ValueSet k;

    public h(TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener) {
        this.wo = fullScreenVideoAdListener;
        this.k = EmptyValueSets.EMPTY;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With a null listener every code is ignored and call returns null, so a null listener
        // given to the constructor never causes a throw here.
        if (this.wo == null) {
            return null;
        }
        if (i == 132101) {
            this.wo.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
        } else if (i == 132102) {
            this.wo.onFullScreenVideoAdLoad(new e(valueSet.objectValue(0, Bridge.class)));
        } else if (i == 132103) {
            this.wo.onFullScreenVideoCached(new e(valueSet.objectValue(0, Bridge.class)));
        } else if (i == 132104) {
            // This code uses the no-argument overload, so no ad object is read from the ValueSet.
            this.wo.onFullScreenVideoCached();
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.k;
    }
}
