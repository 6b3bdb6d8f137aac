package adextras;

import com.google.android.gms.ads.AdRequest;

/**
 * Request extras beyond the AdMob adapter bundle; none are configured.
 */
public final class RequestExtras {
    /**
     * Returns the same builder unchanged, so calls can be chained.
     */
    public static AdRequest.Builder apply(AdRequest.Builder builder) {
        return builder;
    }
}
