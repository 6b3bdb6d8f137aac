package reader;

/**
 * A token reader: peek() gives the next token's kind, 1 for the start of an array and 7 for a
 * number.
 */
public interface ColorReader {
    /**
     * Only kinds 1 and 7 are named; other values are other tokens.
     */
    int peek() throws ReaderException;

    void beginArray() throws ReaderException;

    double nextDouble() throws ReaderException;

    void endArray() throws ReaderException;
}
