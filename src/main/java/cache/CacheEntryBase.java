package cache;

/**
 * An entry reads its body from its store each time it is asked.
 */
public class CacheEntryBase {

    public final CacheKey key;
    public final CacheStore store;

    public CacheEntryBase(final CacheKey key, final CacheStore store) {
        this.key = key;
        this.store = store;
    }

    public byte[] getBody() {
        // Nothing is cached: each call reads the store again and may return null.
        return this.store.read(this.key);
    }
}
