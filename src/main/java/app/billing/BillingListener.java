/*
 * Callbacks for a cancelled flow, a connection, a completed purchase and a renewal.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

public interface BillingListener {
    void onCancel();

    void onConnected();

    void onPurchased(@NonNull Purchase purchase);

    void onRenewed(Purchase purchase);
}
