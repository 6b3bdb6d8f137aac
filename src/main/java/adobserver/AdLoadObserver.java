package adobserver;

/**
 * Hears the outcome of one ad unit's load.
 */
public interface AdLoadObserver {
    void onAdLoaded(Object ad);

    /**
     * Gets an error text, not a numeric code.
     */
    void onAdFailed(String error);
}
