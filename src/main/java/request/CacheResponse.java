/*
 * A response item built either from an index, an item length, a URL and a RequestBuilder, or from
 * an existing response. Both constructors simply pass their arguments to StringItem.
 */
package request;

import app.attr.StringItem;

public final class CacheResponse extends StringItem implements api.Response {

    public CacheResponse(final int index, final int itemLength, final String url, final RequestBuilder requestBuilder) {
        super(index, itemLength, url, requestBuilder);
    }

    public CacheResponse(final api.Response item) {
        super(item);
    }
}
