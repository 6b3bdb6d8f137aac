/*
 * A cache entry bound to a key and a store; getBody only returns the base class result.
 */
package request;

import cache.CacheKey;
import cache.CacheStore;

public final class CacheEntry extends cache.CacheEntryBase {

    public CacheEntry(final CacheKey key, final CacheStore store) {
        super(key, store);
    }

    @Override
    public final byte[] getBody() {
        return super.getBody();
    }
}
