package format;

/**
 * A format known by its pattern text.
 */
public abstract class FormatBase {

    /**
     * Fixed at construction; subclasses read it but cannot replace it.
     */
    public final String pattern;

    public FormatBase(final String pattern) {
        this.pattern = pattern;
    }
}
