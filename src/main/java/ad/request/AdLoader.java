package ad.request;

import adresult.AdLoadResult;
import app.ad.bean.ModuleDataItemBean;

/**
 * Loads the ads of one ad source. The SDK sets the source's module data before loadAd; a loader
 * that hands the load on copies that data by reflection (field mBaseModuleDataItemBean).
 */
public abstract class AdLoader {
    /**
     * Loaders that hand the load on read this field by its name, so it must keep this name.
     */
    private ModuleDataItemBean mBaseModuleDataItemBean;

    /**
     * Load timeout in ms; 0 means the SDK uses the source's single request timeout.
     */
    public long getTimeOut() {
        // A positive value overrides the source's singleOvertime. Zero or less falls back to it,
        // and if that is not positive either, no timeout is set.
        return 0;
    }

    /**
     * Report through onAdLoaded or onAdLoadFailed. Only the first outcome for each source counts,
     * and later ones are dropped.
     */
    public abstract void loadAd(AdLoadListener listener);

    public final ModuleDataItemBean getAdSourceInfo() {
        return mBaseModuleDataItemBean;
    }

    public final void setAdSourceInfo(ModuleDataItemBean bean) {
        mBaseModuleDataItemBean = bean;
    }

    /**
     * The real ad id of the source, null without module data.
     */
    public final String getAdRequestId() {
        return mBaseModuleDataItemBean == null ? null : mBaseModuleDataItemBean.adId;
    }

    /**
     * The ad source (platform) type, -1 without module data.
     */
    public final int getAdSourceType() {
        return mBaseModuleDataItemBean == null ? -1 : mBaseModuleDataItemBean.adSource;
    }

    /**
     * Load result and the shown ad's events. A null result counts as a load without ads.
     */
    public interface AdLoadListener {
        void onAdLoaded(AdLoadResult result);

        void onAdLoadFailed(int errorCode);

        void onAdShown(Object ad);

        void onAdClicked(Object ad);

        void onAdClosed(Object ad);
    }
}
