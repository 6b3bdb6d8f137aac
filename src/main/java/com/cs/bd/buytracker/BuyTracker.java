package com.cs.bd.buytracker;

import android.content.Context;

/**
 * The buy-channel tracker: who brought the user (UserInfo), the audit state, activation.
 */
public interface BuyTracker {
  void init(Context context, InitParam initParam);

  Context getContext();

  void activateUser(boolean triggerRetentionCheck);

  void fetchLastUserInfo(LastUserInfoCallback callback);

  void addBuyInfoListener(BuyInfoListener listener);

  void acceptUserAgreement();

  boolean isUserActivated();
}
