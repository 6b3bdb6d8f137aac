package buychannel;

/**
 * One channel an ad request was made under.
 */
public final class BuyChannelItem {
    private final String channel;

    /**
     * channel is kept as given, null included.
     */
    public BuyChannelItem(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
