package cache;

/**
 * Callers such as CacheEntryBase must allow for a null body.
 */
public interface CacheStore {

    /**
     * The stored body for key, or null when the store holds none.
     */
    public byte[] read(CacheKey key);
}
