/*
 * Holds the attribution answer and converts it to and from JSON with Gson, using the field names
 * as keys (userFrom, campaignId and so on). Gson uses the no-argument constructor, so a JSON
 * without userFrom leaves it at -1, which counts as organic.
 */
package com.cs.bd.buytracker.data.http.model.vrf;

import com.google.gson.Gson;

/**
 * Who brought the user: userFrom -1, 0 and 8 are organic; 1 own channel, 2/3 Facebook, 4/6
 * AdWords.
 */
public final class UserInfo {
  private int userFrom = -1;
  private String channel;
  private String campaign;
  private String campaignId;
  private String accountId;
  private String aidName;
  private String aid;

  public int getUserFrom() {
    return userFrom;
  }

  /**
   * For example, userFrom 8 is organic and 2 is not.
   */
  public boolean isOrganic() {
    return userFrom == -1 || userFrom == 0 || userFrom == 8;
  }

  public String getChannel() {
    return channel;
  }

  public String getCampaign() {
    return campaign;
  }

  public String getCampaignId() {
    return campaignId;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getAidName() {
    return aidName;
  }

  public String getAid() {
    return aid;
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  public static UserInfo fromJson(String json) {
    return new Gson().fromJson(json, UserInfo.class);
  }

  /**
   * The string form is the same JSON as toJson.
   */
  @Override public String toString() {
    return toJson();
  }
}
