/*
 * Shared options and builders, created once when the class loads. Static fields initialize in
 * textual order, so the builders must stay below the options they read.
 */
package request;

import option.Backoff;
import option.CacheMode;
import option.ResultType;

public abstract class RequestDefaults {

    public static final RequestOptions defaultOptions = new RequestOptions();

    /**
     * The same as defaultOptions except for the ALTERNATE backoff and the ALTERNATE cache mode.
     */
    public static final RequestOptions customOptions = new RequestOptions(10, RequestOptions.MEDIUM, Backoff.ALTERNATE, CacheMode.ALTERNATE, ResultType.STANDARD);

    public static final RequestBuilder defaultBuilder = new RequestBuilder(RequestDefaults.defaultOptions, Priorities.NONE);

    public static final RequestBuilder customBuilder = new RequestBuilder(RequestDefaults.customOptions);

    /**
     * This resolves to the single-argument Ranked constructor, so the builder gets defaultOptions
     * with the date header format as its priority.
     */
    public static final RequestBuilder dateBuilder = new RequestBuilder(new DateHeaderFormat());
}
