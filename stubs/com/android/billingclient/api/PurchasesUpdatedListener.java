// Stand-in for Google Play Billing's PurchasesUpdatedListener (the store itself is not part of this project).
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

/** Receives the outcome of a purchase flow; purchases is null unless the result is OK. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
