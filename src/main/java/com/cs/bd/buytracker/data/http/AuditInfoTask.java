/*
 * Wraps AuditHttpRequest.fetchAuditInfo as a Callable, so an executor can run the audit request.
 */
package com.cs.bd.buytracker.data.http;

import com.cs.bd.buytracker.data.http.model.audit.AuditInfoResponse;

import java.util.concurrent.Callable;

public final class AuditInfoTask implements Callable<AuditInfoResponse> {
  private final AuditHttpRequest request;

  public AuditInfoTask(AuditHttpRequest request) {
    this.request = request;
  }

  @Override public AuditInfoResponse call() throws Exception {
    return request.fetchAuditInfo();
  }
}
