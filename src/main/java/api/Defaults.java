package api;

/**
 * Holds no state, so the copying form has nothing to copy.
 */
public class Defaults {

    public Defaults() {
    }

    /**
     * The argument is never read, so null is accepted here.
     */
    public Defaults(final Defaults config) {
    }
}
