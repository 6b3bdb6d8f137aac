/*
 * Holds the settings for one ad request, copied from an AdRequestBuilder, plus the number of days
 * since the app was last used, and decides through isAllowed whether an ad source item may be
 * loaded. Only daysSinceLastUse is computed in the constructor, from usage stats and
 * SettingsProvider. isAllowed gates banner items from source 39 on a non-empty ad id and on
 * RefreshFailureGate.
 */
package ad.request;

import app.ads.banner.RefreshFailureGate;
import app.ad.bean.ModuleDataItemBean;
import ad.sdk.AdOptions;
import ad.provider.SettingsProvider;
import ad.usage.UsageStatsReader;
import com.cs.bd.commerce.util.PrefsUtil;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

/**
 * 用于统一广告请求条件判断
 */
public final class AdRequestConfig {

    public final Context context;
    public final AdOptions.AdConfig adConfig;
    public final AdOptions.CacheConfig cacheConfig;
    public final int adPosition; 
    public final String adKey;
    public final Integer daysSinceLastUse ;

    public final long timeout;
    public final boolean disabledByDefault;
    public final boolean enabledByDefault;
    public final ExtraConfig extraConfig;
    /**
     * Always -1 for configs made from an AdRequestBuilder, whose extraType is a final -1. This is
     * the type isAllowed hands to RefreshFailureGate.
     */
    public final int extraType;
    public final short extraFlags;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.context = builder.context;
        this.adPosition = builder.adPosition;

        // With watchDays at 0, duration is the current time, so a package with no usage record
        // counts as used just now.
        final int watchDays = 0;  
        final long duration = System.currentTimeMillis() - watchDays * DateUtils.DAY_IN_MILLIS;
        long[] usage = UsageStatsReader.queryLastUsed(context, context.getPackageName());
        // 没有使用记录时退回到 duration
        final long lastUsed = usage != null ? usage[0] : duration;
        // daysSinceLastUse is looked up from the last-used time, not taken from the builder.
        this.daysSinceLastUse = SettingsProvider.getInstance(context).getDaysSince(lastUsed);

        this.adKey  = builder.adKey;
        this.adConfig = builder.adConfig;
        this.cacheConfig = builder.cacheConfig;
        this.timeout = builder.timeout;
        this.disabledByDefault = builder.disabledByDefault;
        this.enabledByDefault = builder.enabledByDefault;
        this.extraConfig = builder.extraConfig;
        this.extraType = builder.extraType;
        this.extraFlags = builder.extraFlags;
    }
    
    /**
     * 广告ID筛选
     */
    public final boolean isAllowed(ModuleDataItemBean sourceBean) {
        boolean canLoadAd = true;
        // Only source 39 items that pass isBanner are filtered; every other item is allowed.
        if (39 == sourceBean.adSource && ModuleDataItemBean.isBanner(sourceBean)) {
            String id = sourceBean.adId;
            if (TextUtils.isEmpty(id)) {
                // A source 39 banner with a null or empty id is rejected without asking the gate.
                canLoadAd = false;
            } else {
                // The gate's answer becomes the result, and the decision is logged below.
                canLoadAd = RefreshFailureGate.canRetryAfterFailure(context, extraType, id);
            }

            PrefsUtil.logDebugMessages("wbq", "MoPubMainAdRequest id=",id," notSkipped=" +canLoadAd);
        }
        return canLoadAd;
    }

    public static final class AdRequestBuilder {
        public Context context;
        public String adKey;
        public ExtraConfig extraConfig;
        public int adPosition;
        public AdOptions.AdConfig adConfig;
        public AdOptions.CacheConfig cacheConfig;

        /**
         * Defaults are a 30000 ms timeout, enabled by default and not disabled.
         */
        public long timeout = 30000L;
        public boolean disabledByDefault = false;
        public boolean enabledByDefault = true;
        /**
         * Final, so every config built from a builder carries -1 for extraType and extraFlags.
         */
        public final int extraType = -1;
        public final short extraFlags = -1;
        
        /**
         * Leaves context null, and the AdRequestConfig constructor calls context.getPackageName,
         * so context must be set before building.
         */
        public AdRequestBuilder() {
            
        }

        public AdRequestBuilder(Context context, int adPosition, AdOptions.AdConfig adConfig) {
            this.context = context;
            this.adPosition = adPosition;
            // TextUtils.isEmpty(null) is true, so adKey is always the position as text, for
            // example position 12 gives "12".
            this.adKey = TextUtils.isEmpty(null) ? String.valueOf(adPosition) : null;
            this.adConfig = adConfig;
        }

        public AdRequestBuilder(Context context,
                                int adPosition, String adKey, 
                                Integer evalType, AdOptions.AdConfig adConfig) {
            this.context = context;
            this.adPosition = adPosition;
            // A null or empty adKey falls back to the position as text.
            this.adKey = TextUtils.isEmpty(adKey) ? String.valueOf(adPosition) : adKey;
            this.adConfig = adConfig;
        }
    }


}
