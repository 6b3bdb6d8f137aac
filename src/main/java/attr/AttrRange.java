package attr;

import api.Config;

/**
 * A range from low to high, with the builder its items use, or taken from a config.
 */
public class AttrRange {

    public final int low, high;
    public final AttrBuilder builder;
    public final Config config;

    /**
     * Here config is always null; builder may also be null, as the two-argument form passes.
     */
    public AttrRange(final int low, final int high, final AttrBuilder builder) {
        this.low = low;
        this.high = high;
        this.builder = builder;
        this.config = null;
    }

    public AttrRange(final int low, final int high) {
        this(low, high, null);
    }

    /**
     * Only this form sets config; low and high are then 0 and builder is null.
     */
    public AttrRange(final Config config) {
        this.low = 0;
        this.high = 0;
        this.builder = null;
        this.config = config;
    }
}
