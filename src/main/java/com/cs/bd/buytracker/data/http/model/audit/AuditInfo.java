package com.cs.bd.buytracker.data.http.model.audit;

/**
 * The app's audit (store review) state as the attribution server reports it.
 */
public final class AuditInfo {
  /**
   * 0 unless set. A response without audit_state also yields 0.
   */
  private int auditState;

  public int getAuditState() {
    return auditState;
  }

  public void setAuditState(int auditState) {
    this.auditState = auditState;
  }

  @Override public String toString() {
    return "AuditInfo{auditState=" + auditState + "}";
  }
}
