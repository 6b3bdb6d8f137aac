/*
 * Lets an app fill an InitParam step by step. The Builder constructor sets product id and package,
 * uses the package as the main process name, and keeps the tracker options as the statistic
 * uploader. The channel, test-server flag and keys are optional setters.
 */
package com.cs.bd.buytracker;

import tracker.TrackerOptions;

/**
 * The InitParam an app builds: its product, package (also its main process), channel and keys.
 */
public final class BuyTrackerConfig extends InitParam {

  public static final class Builder {
    private final BuyTrackerConfig config = new BuyTrackerConfig();

    public Builder(int productId, String packageName, TrackerOptions options) {
      config.appId = productId;
      config.packageName = packageName;
      config.mainProcessName = packageName;
      config.statisticUploader = options;
    }

    public Builder setChannel(int channel) {
      config.channel = channel;
      return this;
    }

    public Builder setMLTestServer(boolean mlTestServer) {
      config.mlTestServer = mlTestServer;
      return this;
    }

    /**
     * Both keys are copied from the one Credentials object, so they are set together.
     */
    public Builder setCredentials(Credentials credentials) {
      config.productKey = credentials.productKey;
      config.accessKey = credentials.accessKey;
      return this;
    }

    /**
     * Returns the instance being filled rather than a copy, so setters called after build still
     * change it.
     */
    public BuyTrackerConfig build() {
      return config;
    }
  }

  public static final class Credentials {
    public final String productKey;
    public final String accessKey;

    public Credentials(String productKey, String accessKey) {
      this.productKey = productKey;
      this.accessKey = accessKey;
    }
  }
}
