package com.cs.bd.buytracker;

/**
 * Arguments handed along with tracking calls.
 */
public final class TrackParams {
  /**
   * Null until a caller assigns an array.
   */
  public Object[] args;
}
