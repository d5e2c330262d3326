// Stand-in for Google Play Billing's BillingClientStateListener (the store itself is not part of this project).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
