package markup;

import java.text.NumberFormat;

/**
 * Lookups give null for an unknown key, so callers must check.
 */
public interface FieldContext {

    /**
     * The number format known under key, or null for none.
     */
    public NumberFormat getNumberFormat(int key);
}
