package markup;

/**
 * A format given by its pattern. It is not one of the known formats, so it has no rank until
 * setRank gives it one.
 */
public class PatternBuilder implements Ranked {

    protected String pattern;
    private int rank;
    private boolean initialized;

    @Override
    public final boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public final int getRank() {
        return this.rank;
    }

    @Override
    public final boolean isKnown() {
        // Always false, so a rank only arrives through setRank.
        return false;
    }

    @Override
    public final void setRank(final int rank) {
        // The rank is stored before the flag, so initialized means a rank has been set.
        this.rank = rank;
        this.initialized = true;
    }

    /**
     * Every occurrence of find in src is replaced.
     */
    protected final String replaceIn(final String src, final String find, final String repl) {
        // Matched literally, not as a regex; an empty find puts repl before every character and at
        // the end.
        return src.replace(find, repl);
    }
}
