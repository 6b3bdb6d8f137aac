/*
 * An AttrRange with low and high bounds, built from the bounds with or without an AttrBuilder, or
 * from an existing Config. Each constructor passes its arguments straight to AttrRange.
 */
package request;

import api.Config;

import attr.AttrBuilder;
import attr.AttrRange;

public final class RequestConfig extends AttrRange {

    public RequestConfig(int low, int high, AttrBuilder builder) {
        super(low, high, builder);

    }
    
    public RequestConfig(int low, int high) {
        super(low, high);
    }
    
    public RequestConfig(final Config delegate) {
        super(delegate);
    }
}
