/*
 * An abstract format base that passes its pattern string straight to FormatBase.
 */
package request;

import format.FormatBase;

public abstract class BaseFormat extends FormatBase {

    public BaseFormat(final String pattern) {
        super(pattern);
    }
}
