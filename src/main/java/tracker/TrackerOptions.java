package tracker;

/**
 * Options of the tracker's statistic uploader.
 */
public final class TrackerOptions {
  /**
   * A bare int; no range is checked.
   */
  public final int value;

  public TrackerOptions(int value) {
    this.value = value;
  }
}
