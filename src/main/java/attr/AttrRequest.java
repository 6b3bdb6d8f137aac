package attr;

/**
 * Keeps the provider it wraps and its config.
 */
public class AttrRequest {

    public final api.Request delegate;
    public final AttrConfig config;

    /**
     * Both values are kept as given, with no null check.
     */
    public AttrRequest(final api.Request delegate, final AttrConfig config) {
        this.delegate = delegate;
        this.config = config;
    }
}
