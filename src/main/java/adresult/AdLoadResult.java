/*
 * addAds wraps each ad of a list in an AdSourceItem sharing one ad id and appends them in order;
 * getItems returns the live list itself.
 */
package adresult;

import adsource.AdSourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads one load returned, in order.
 */
public final class AdLoadResult {
    public final int code;
    private final List<AdSourceItem> items = new ArrayList<>();

    public AdLoadResult(int code) {
        this.code = code;
    }

    public void addAds(String adId, List<?> ads) {
        for (Object ad : ads) {
            items.add(new AdSourceItem(adId, ad));
        }
    }

    public List<AdSourceItem> getItems() {
        return items;
    }
}
