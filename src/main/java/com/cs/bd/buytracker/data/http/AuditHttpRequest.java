package com.cs.bd.buytracker.data.http;

import com.cs.bd.buytracker.data.http.model.audit.AuditInfoResponse;

import java.io.IOException;

import org.json.JSONException;

/**
 * The audit request: the server answers the audit state of this package and version.
 */
public final class AuditHttpRequest {
  /**
   * Sends the same device body as tracking. HTTP or code errors throw.
   */
  public AuditInfoResponse fetchAuditInfo() throws IOException, JSONException {
    return new AuditInfoResponse(TrackHttpRequest.post("api/v1/audit", TrackHttpRequest.deviceBody()));
  }
}
