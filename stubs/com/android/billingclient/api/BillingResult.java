// Stand-in for Google Play Billing's BillingResult (the store itself is not part of this project).
package com.android.billingclient.api;

/** A response code from the store, with an optional debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage == null ? "" : debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
