package app.billing;

/**
 * Receives subscription expiry times as decimal millisecond strings.
 */
public interface RenewalCallback {
    void onExpiryChecked(boolean active, String expiryTime);

    void onScheduled(String expiryTime, int skuIndex, boolean autoRenewing, String sku);
}
