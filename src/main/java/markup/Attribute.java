package markup;

/**
 * An item of the given type that knows its own bytes.
 */
public abstract class Attribute {

    public final Type type;

    public Attribute(final Type type) {
        this.type = type;
    }

    /**
     * Each subclass gives the bytes for its own type.
     */
    public abstract byte[] encode();
}
