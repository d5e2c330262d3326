// Stand-in for Google Play Billing's SkuDetails (the store itself is not part of this project).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store lists it, read from its JSON: "productId", "type" ("inapp" or "subs"),
 * "price_amount_micros" (e.g. 990000 for 0.99), plus any other keys kept in the original JSON.
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }
}
