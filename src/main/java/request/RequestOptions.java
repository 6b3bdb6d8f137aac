/*
 * An option set handed to AttrOptions as plain ints: each typed argument is reduced to its value
 * field before it reaches the base constructor. The shorter constructors fill in a fixed priority
 * and standard types.
 */
package request;

import attr.AttrOptions;

import option.Backoff;
import option.CacheMode;
import option.ResultType;

public final class RequestOptions extends AttrOptions {

    static {
        new Marker();
    }

    public static final Priority MEDIUM           = new Priority(400);
    public static final Priority HIGH             = new Priority(700);

    public RequestOptions(final int count,
                         final Priority delayPriority, final Backoff backoff, final CacheMode cacheable,
                         final ResultType resultType) {
        // A null priority, backoff, cache mode or result type throws NullPointerException here,
        // when its value field is read.
        super(count, delayPriority.value, backoff.value, cacheable.value, resultType.value);
    }

    /**
     * Takes only a count, then uses HIGH (700) and the standard backoff, cache mode and result
     * type.
     */
    public RequestOptions(final int count) {
        this(count, HIGH, Backoff.STANDARD, CacheMode.STANDARD, ResultType.STANDARD);
    }

    /**
     * Uses a count of 10 with MEDIUM (400) and standard types; RequestDefaults.defaultOptions is
     * built this way.
     */
    public RequestOptions() {
        this(10, MEDIUM, Backoff.STANDARD, CacheMode.STANDARD, ResultType.STANDARD);
    }

    public RequestOptions(RequestOptions options) {
        super(options);
    }

    /**
     * Wraps one int, which the main constructor passes on as the delay priority.
     */
    public static final class Priority {

        public final int value ;

        public Priority (int value) {
            this.value = value ;
        }
    }

    public static final class Marker {}
}
