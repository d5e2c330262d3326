// Stand-in for Google Play Billing's PurchasesResponseListener (the store itself is not part of this project).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
