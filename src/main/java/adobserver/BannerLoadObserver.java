package adobserver;

/**
 * Hears the outcome of a banner load.
 */
public interface BannerLoadObserver extends AdLoadObserver {
}
