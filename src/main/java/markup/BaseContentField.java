package markup;

import app.ad.module.RawField;

/**
 * A field read from the raw field it keeps.
 */
public abstract class BaseContentField {

    /**
     * Kept as given; subclasses read their values from it.
     */
    public final RawField field;

    public BaseContentField(final RawField field) {
        this.field = field;
    }
}
