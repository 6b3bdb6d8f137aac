package buychannel;

import java.util.Collections;
import java.util.List;

/**
 * The channels the ad SDK was started under.
 */
public final class BuyChannel {
    private final List<Object> items;

    public BuyChannel(String channel) {
        // A one-item list that cannot be changed; getItems hands out this same list.
        items = Collections.singletonList(new BuyChannelItem(channel));
    }

    public List<Object> getItems() {
        return items;
    }
}
