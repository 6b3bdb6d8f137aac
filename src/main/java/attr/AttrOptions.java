package attr;

/**
 * Five option values; the copying form takes all five from another options object.
 */
public class AttrOptions {

    /**
     * All five are final ints, so an options object never changes after construction.
     */
    public final int count, priority, backoff, cacheMode, resultType;

    public AttrOptions(final int count, final int priority, final int backoff, final int cacheMode, final int resultType) {
        this.count = count;
        this.priority = priority;
        this.backoff = backoff;
        this.cacheMode = cacheMode;
        this.resultType = resultType;
    }

    /**
     * The copy holds the same five values as other and stays equal to it, since neither can
     * change.
     */
    public AttrOptions(final AttrOptions other) {
        this(other.count, other.priority, other.backoff, other.cacheMode, other.resultType);
    }
}
