/*
 * An AdProxyPredicate that wraps another predicate by passing it to AttrListener's constructor.
 */
package request;

import attr.AttrListener;

public final class CacheListener extends AttrListener implements api.AdProxyPredicate {

    public CacheListener(final api.AdProxyPredicate listenerProvider) {
        super(listenerProvider);
    }
}
