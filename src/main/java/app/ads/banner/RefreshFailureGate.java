package app.ads.banner;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Whether a banner id may load again after its refresh failed: not within a minute of the failure
 * stored for it in SharedPreferences "ad_refresh_failure" (key: type_id).
 */
public final class RefreshFailureGate {
    public static boolean canRetryAfterFailure(Context context, int type, String adId) {
        // With no stored failure the time is 0, so the first load always passes.
        long failedAt = context.getSharedPreferences("ad_refresh_failure", Context.MODE_PRIVATE).getLong(type + "_" + adId, 0);
        // A stored time in the future blocks until a minute after it.
        return System.currentTimeMillis() - failedAt >= DateUtils.MINUTE_IN_MILLIS;
    }
}
