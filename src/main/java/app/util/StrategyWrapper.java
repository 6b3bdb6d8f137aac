/*
 * A Splitter split strategy that stores the given Strategy.Factory as its delegate.
 */
package app.util;

public final class StrategyWrapper implements Splitter.SplitStrategy
{

    public final Strategy delegate;

    public StrategyWrapper(Strategy.Factory factory) {

        this.delegate = factory;
    }

}
