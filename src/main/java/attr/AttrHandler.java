package attr;

/**
 * Keeps the provider it wraps.
 */
public class AttrHandler {

    public final api.Result delegate;

    /**
     * Keeps the delegate as given, with no null check.
     */
    public AttrHandler(final api.Result delegate) {
        this.delegate = delegate;
    }
}
