package com.cs.bd.buytracker;

/**
 * What the tracker is started with. The tracking requests run only in the process named
 * mainProcessName.
 */
public class InitParam {
  /**
   * Unset fields stay null, 0 or false.
   */
  public String mainProcessName;
  public Object statisticUploader;
  public int appId;
  public String packageName;
  public int channel;
  public boolean mlTestServer;
  public String productKey;
  public String accessKey;
}
