// Stand-in for Google Play Billing's BillingResult (the store itself is not part of this project).
package com.android.billingclient.api;

/** A response code from the store. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
