package node;

/**
 * Something that holds a text value.
 */
public interface Source {

    /**
     * Gives the held text value as a String.
     */
    public String getValue();
}
