// Stand-in for Zendesk Support SDK (com.zendesk.service): why a support call failed.
package com.zendesk.service;

public class ErrorResponse {

    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
