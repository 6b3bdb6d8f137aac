package com.cs.bd.buytracker;

/**
 * Starts tracking once the IPv6 lookup is done, whether or not it found an address.
 */
public final class Ipv6Callback {
  private final BuyTrackerImpl tracker;

  Ipv6Callback(BuyTrackerImpl tracker) {
    this.tracker = tracker;
  }

  /**
   * The address is unused here. IpProvider keeps it for the requests.
   */
  public void onIpv6Fetched(String address) {
    tracker.startTracking();
  }
}
