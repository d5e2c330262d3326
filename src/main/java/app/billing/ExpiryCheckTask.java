/*
 * BillingManager.scheduleExpiryCheck posts this task. It reads the manager's shared data source,
 * renewalPeriods and renewalCallback, and reports at most once for each run.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;
import com.elrabex.core.pay.billing.BillingSkus;

/** Reports an expiry time for the first owned subscription, counted from now. */
class ExpiryCheckTask implements Runnable {
    final BillingManager manager;

    ExpiryCheckTask(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void run() {
        int skuCount = BillingSkus.SUBSCRIPTION_SKUS.length;

        int skuIndex = 0;

        while (skuIndex < skuCount) {
            // Subscriptions are checked in list order, so when several are owned the lowest index
            // wins.
            if (this.manager.billing.dataSource.isPurchased(BillingSkus.SUBSCRIPTION_SKUS[skuIndex])) {
                MutableLiveData<SkuDetails> skuInfoLiveData = this.manager.billing.dataSource.getSkuDetailsMap().get(BillingSkus.SUBSCRIPTION_SKUS[skuIndex]);

                if (this.manager.renewalCallback != null) {
                    long periodMillis = this.manager.renewalPeriods[skuIndex];
                    // For example, index 0 gives the current time plus 604,800,000 ms (7 days).
                    long expiryTime = System.currentTimeMillis() + periodMillis;

                    boolean scheduled = true;

                    this.manager.renewalCallback.onExpiryChecked(scheduled, String.valueOf(expiryTime));
                }
                // The scan stops at the first owned subscription even when no callback is set; if
                // none is owned, nothing is reported.
                return;
            } else {
                skuIndex++;
            }
        }
    }
}
