// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (the store itself is not part of this project).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
