package ad.sdk;

/**
 * Option holders of an ad request.
 */
public final class AdOptions {
    /**
     * These have no fields; AdRequestConfig only stores them and passes them on.
     */
    public static final class AdConfig {
    }

    public static final class CacheConfig {
    }
}
