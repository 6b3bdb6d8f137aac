/*
 * An iterator from Splitter that also keeps the StrategyWrapper it was given.
 */
package app.util;

public final class SplitterIterator extends Splitter.BaseIterator {

  public final StrategyWrapper strategy;

  public SplitterIterator(StrategyWrapper strategy, Splitter splitter, CharSequence toSplit) {
    super(splitter, toSplit);
    this.strategy = strategy;
  }
}
