package cache;

/**
 * Names one entry of a CacheStore.
 */
public interface CacheKey {
}
