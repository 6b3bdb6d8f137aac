package attr;

/**
 * Keeps the provider it wraps.
 */
public class AttrListener {

    public final api.AdProxyPredicate delegate;

    /**
     * Keeps the delegate as given, with no null check.
     */
    public AttrListener(final api.AdProxyPredicate delegate) {
        this.delegate = delegate;
    }
}
