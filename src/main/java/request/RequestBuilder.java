/*
 * A request builder on top of AttrBuilder. The data-source and priority setters refuse to run once
 * started is set; otherwise they store the value and set bits in the inherited flags. Constructors
 * pair a RequestOptions with a Ranked priority, using Priorities.NONE or
 * RequestDefaults.defaultOptions when one of them is omitted.
 */
package request;

import attr.AttrBuilder;
import attr.AttrStateException;

import com.cs.bd.commerce.util.PrefsUtil;

import markup.Ranked;

import option.CacheMode;
import option.Level;
import option.OptionValue;
import option.SourceType;

public final class RequestBuilder extends AttrBuilder {

    public final void setDataSource(final CacheMode newSource) throws AttrStateException {
        // The source type is always reset to STANDARD, whatever CacheMode is passed in.
        SourceType sourceType = SourceType.STANDARD;
        // Throws AttrStateException with ALREADY_STARTED before any field is changed, so a
        // rejected call leaves the builder as it was.
        if (this.started) {
            throw new AttrStateException(AttrStateException.ALREADY_STARTED);
        }
        PrefsUtil.checkState(!this.started);
        this.dataSource = newSource;
        this.sourceType = sourceType;
        this.flags |= 0x40;
        this.addFlags(16384);
    }

    public final void setOptionValue(final OptionValue value) throws AttrStateException {
        // Goes through super to reach the base applyOption directly, bypassing this class's
        // override, with PrefsUtil.INSTANCE_FOUR and CacheMode.STANDARD fixed.
        super.applyOption(PrefsUtil.INSTANCE_FOUR, value, CacheMode.STANDARD);
    }

    public final void setPriority(final Level newPriority) throws AttrStateException {
        if (this.started) {  
            throw new AttrStateException(AttrStateException.ALREADY_STARTED);
        }
        PrefsUtil.checkState(!this.started);
        this.priority = newPriority; 
        this.flags |= 0x10;
    }

    @Override
    public final void applyOption( final PrefsUtil option, final OptionValue value, final CacheMode mode) {
        // Any call that reaches this override ends in a NullPointerException, which is what
        // throwing null raises; setOptionValue avoids it by calling super.
        throw null;
    }

    public RequestBuilder(RequestOptions options) {
        super(options, Priorities.NONE);
    }

    public RequestBuilder(final Ranked priority) {
        super(RequestDefaults.defaultOptions, priority);
    }

    public RequestBuilder(final RequestOptions options, final Ranked priority) {
        super(options, priority);
    }

}
