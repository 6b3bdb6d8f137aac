/*
 * A request wrapper that passes another request and an AttrConfig to AttrRequest's constructor.
 */
package request;

import attr.AttrConfig;
import attr.AttrRequest;

public final class CacheRequest extends AttrRequest implements api.Request {

    public CacheRequest(final api.Request requestProvider, final AttrConfig config) {
        super(requestProvider, config);
    }
}
