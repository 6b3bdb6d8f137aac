package adsource;

/**
 * One loaded ad of a source: the real ad id and the platform's ad object.
 */
public final class AdSourceItem {
    private final String adId;
    private final Object adObject;

    /**
     * adId comes from AdLoadResult.addAds and is shared by every ad of one load.
     */
    public AdSourceItem(String adId, Object adObject) {
        this.adId = adId;
        this.adObject = adObject;
    }

    public String getAdId() {
        return adId;
    }

    public Object getAdObject() {
        return adObject;
    }
}
