package app.billing;

/**
 * Receives SKU details as a JSON array and pay results with codes.
 */
public interface PayCallback {
    void onData(String skuDetailsJson);
    void onResult(int code, String json);
}
