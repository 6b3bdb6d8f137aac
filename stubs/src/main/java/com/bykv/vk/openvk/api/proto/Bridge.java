// Stand-in for the Pangle SDK's bridge protocol (com.bykv.vk.openvk.api.proto), which no served
// registry has: only the members the app calls.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> type);
    ValueSet values();
}
