package app.util;

/**
 * Iterator that keeps its splitting strategy next to the base iteration state.
 */
public final class SplitterIterator extends InitParam.BaseIterator {

  public final StrategyWrapper splitter;

  public SplitterIterator(StrategyWrapper splitter, InitParam initParam, CharSequence toSplit) {
    super(initParam, toSplit);
    this.splitter = splitter;
  }
}
