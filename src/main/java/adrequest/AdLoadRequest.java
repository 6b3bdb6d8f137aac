/*
 * Copies an AdRequestBuilder's fields into final fields. The builder's constructor sets five of
 * them; the two flags and the loader are set on the builder afterwards and captured only here, so
 * later builder changes do not reach the request.
 */
package adrequest;

import ad.request.AdLoader;
import bootstrap.SdkBootstrap;

import android.content.Context;

/**
 * One ad request: the virtual ad position, the loader of its sources and the SDK listener.
 */
public final class AdLoadRequest {
    public final Context context;
    /**
     * Sent as the virtual_id query value when AdSdkApi fetches the module config.
     */
    public final int virtualId;
    public final String channel;
    public final int adCount;
    public final SdkBootstrap.AdLoadListener listener;
    public final boolean isFlagA;
    public final boolean isFlagB;
    /**
     * AdSdkApi reads its timeout and calls it for every source, so execute needs it non-null.
     */
    public final AdLoader loader;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.context = builder.context;
        this.virtualId = builder.virtualId;
        this.channel = builder.channel;
        this.adCount = builder.adCount;
        this.listener = builder.listener;
        this.isFlagA = builder.isFlagA;
        this.isFlagB = builder.isFlagB;
        this.loader = builder.loader;
    }

    public static final class AdRequestBuilder {
        public final Context context;
        public final int virtualId;
        public final String channel;
        public final int adCount;
        public final SdkBootstrap.AdLoadListener listener;
        public boolean isFlagA;
        public boolean isFlagB;
        public AdLoader loader;

        public AdRequestBuilder(Context context, int virtualId, String channel, int adCount, SdkBootstrap.AdLoadListener listener) {
            this.context = context;
            this.virtualId = virtualId;
            this.channel = channel;
            this.adCount = adCount;
            this.listener = listener;
        }
    }
}
