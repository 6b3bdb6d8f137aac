package com.cs.bd.buytracker;

import com.cs.bd.buytracker.data.http.model.audit.AuditInfo;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;

/**
 * Told on the main thread of the user's buy info and of the audit state.
 */
public interface BuyInfoListener {
  void onBuyInfo(UserInfo userInfo);

  void onAuditInfo(AuditInfo auditInfo);
}
