package attr;

import java.util.HashMap;

import com.cs.bd.commerce.util.PrefsUtil;

import markup.Ranked;

import option.CacheMode;
import option.Level;
import option.OptionValue;
import option.SourceType;

/**
 * Options with a format, changeable until started; each kind of change sets its bit in flags.
 */
public class AttrBuilder {

    /**
     * options and format are fixed at construction; the other public fields carry no started check
     * and can still be written after started is set.
     */
    public final AttrOptions options;
    public final Ranked format;
    public AttrOptions stringPool;
    public boolean started;
    public CacheMode dataSource;
    public SourceType sourceType;
    public Level priority;
    public int flags;
    /** Its slot among the written builders; 0 until it is given one. */
    public int index;
    /**
     * Both maps always get the same key from applyOption, so a repeated key replaces the earlier
     * value and mode together.
     */
    public final HashMap<PrefsUtil, OptionValue> optionValues = new HashMap<>();
    public final HashMap<PrefsUtil, CacheMode> optionModes = new HashMap<>();

    public AttrBuilder(final AttrOptions options, final Ranked format) {
        this.options = options;
        this.format = format;
    }

    public final void addFlags(final int flags) {
        this.flags |= flags;
    }

    /**
     * Keeps value and mode under key; rejected once started.
     */
    public void applyOption(final PrefsUtil key, final OptionValue value, final CacheMode mode) throws AttrStateException {
        // The check comes before either put, so a rejected call leaves both maps and flags
        // unchanged.
        if (this.started) {
            throw new AttrStateException(AttrStateException.ALREADY_STARTED);
        }
        this.optionValues.put(key, value);
        this.optionModes.put(key, mode);
        // Bit 0x20 marks an applied option; like addFlags it only ORs, so bits already set are
        // never cleared.
        this.flags |= 0x20;
    }
}
