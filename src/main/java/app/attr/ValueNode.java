package app.attr;

/**
 * A node holding one value; DEFAULT is the value a node has when none is chosen.
 */
public class ValueNode {

    /**
     * A node built with 0 can't be told apart from one left at DEFAULT.
     */
    public static final int DEFAULT = 0;

    public final int value;

    public ValueNode(final int value) {
        this.value = value;
    }
}
