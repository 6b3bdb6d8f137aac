// Stand-in for the Baidu mobads SDK (com.baidu.mobads), which no served registry has: only the
// members the app calls. a(key) prepares a request for the key; its a() gives the key's value
// (none are set, so null).
package com.baidu.mobads.sdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c {
    private static final c INSTANCE = new c();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static c a() { return INSTANCE; }

    public Request a(String key) { return new Request(key); }

    public final class Request {
        private final String key;

        Request(String key) { this.key = key; }

        public Object a() { return values.get(key); }
    }
}
