/*
 * Receives the audit request's result. On success it stores the audit state under audit_state in
 * the tracker's preferences, then passes the AuditInfo to each registered BuyInfoListener. A
 * failure changes nothing.
 */
package com.cs.bd.buytracker;

import com.cs.bd.buytracker.data.http.model.audit.AuditInfo;
import com.cs.bd.buytracker.data.http.model.audit.AuditInfoResponse;

import app.http.HttpTask;

/**
 * Stores the audit state and tells the buy-info listeners.
 */
final class AuditCallback implements HttpTask.Callback {
  private final BuyTrackerImpl tracker;

  AuditCallback(BuyTrackerImpl tracker) {
    this.tracker = tracker;
  }

  @Override public void onFailure(Object result) {
  }

  @Override public void onSuccess(Object result) {
    AuditInfo auditInfo = ((AuditInfoResponse) result).getAuditInfo();
    tracker.dataStore.prefs.edit().putInt("audit_state", auditInfo.getAuditState()).apply();
    for (BuyInfoListener listener : tracker.listeners) {
      listener.onAuditInfo(auditInfo);
    }
  }
}
