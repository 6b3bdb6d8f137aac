/*
 * A handler that wraps another handler by passing it to AttrSource at construction.
 */
package request;

import attr.AttrSource;

public final class CacheHandler extends AttrSource implements api.Handler {

    public CacheHandler(final api.Handler sourceProvider) {
        super(sourceProvider);
    }
}
