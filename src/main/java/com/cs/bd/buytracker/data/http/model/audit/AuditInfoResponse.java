/*
 * Reads audit_state from the server's answer into an AuditInfo. A missing or non-numeric value
 * gives 0.
 */
package com.cs.bd.buytracker.data.http.model.audit;

import org.json.JSONObject;

public final class AuditInfoResponse {
  private final AuditInfo auditInfo = new AuditInfo();

  public AuditInfoResponse(JSONObject json) {
    auditInfo.setAuditState(json.optInt("audit_state"));
  }

  public AuditInfo getAuditInfo() {
    return auditInfo;
  }
}
