package attr;

/**
 * Keeps the provider it wraps.
 */
public class AttrSource {

    public final api.Handler delegate;

    public AttrSource(final api.Handler delegate) {
        // Keeps the delegate as given, with no null check.
        this.delegate = delegate;
    }
}
