package colors;

import reader.ColorReader;
import reader.ReaderException;

/**
 * Reads a colour given as [r, g, b] or [r, g, b, a], in 0..1 or 0..255.
 */
public interface ColorParser {
    /**
     * The result is returned as Object, so callers must know its type.
     */
    Object parseColor(ColorReader reader, float scale) throws ReaderException;
}
