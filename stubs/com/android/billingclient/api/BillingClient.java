// Stand-in for Google Play Billing's BillingClient (the store itself is not part of this project).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to {@link Store}, an in-process store that is unpaid by default: it lists no products,
 * owns no purchases, and every purchase flow ends as a user cancel. Every answer is posted to the
 * main looper, as a service callback would arrive.
 */
public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases, and newBuilder ignores the
         * context; the Play Billing library's build() throws IllegalArgumentException for a
         * missing context, listener or pending-purchases call.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports OK on the main looper and never calls onBillingServiceDisconnected,
        // whereas the library binds to the Play Store service and can report failure or
        // disconnection.
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                SkuDetails details = Store.product(sku);
                if (details != null && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), Store.owned(skuType)));
    }

    /** Answers OK at once; the outcome reaches the PurchasesUpdatedListener later. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen appears. Whether Store holds a paid
        // purchase for this product decides between OK and USER_CANCELED, where the library leaves
        // that to the user.
        SkuDetails details = params.getSkuDetails();
        main.post(() -> {
            Purchase paid = Store.pay(details);
            if (purchasesListener == null) {
                return;
            }
            if (paid != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(paid);
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
            } else {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Consume and acknowledge answer only from Store's owned map, giving ITEM_NOT_OWNED for an
        // unknown token, instead of asking Google Play.
        String token = params.getPurchaseToken();
        main.post(() -> listener.onConsumeResponse(result(Store.finish(token, true)), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        String token = params.getPurchaseToken();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(Store.finish(token, false))));
    }

    /** Test-facing control of the store. Production code never calls these. */
    public static final class Store {
        private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
        private static final Map<String, String[]> paid = new LinkedHashMap<>();
        // purchase token -> {sku type, purchase JSON object, signature}
        private static final Map<String, Object[]> owned = new LinkedHashMap<>();
        private static final List<String> consumed = new ArrayList<>();
        private static final List<String> acknowledged = new ArrayList<>();

        private Store() {
        }

        /** Lists a product, e.g. {"productId":"coins_small","type":"inapp","price_amount_micros":990000}. */
        public static synchronized void addProduct(String skuDetailsJson) {
            SkuDetails details = parse(() -> new SkuDetails(skuDetailsJson));
            products.put(details.getSku(), details);
        }

        /** The next purchase flow of the purchase's "productId" answers OK with it, then it is owned. */
        public static synchronized void setPaidPurchase(String purchaseJson, String signature) {
            Purchase purchase = parse(() -> new Purchase(purchaseJson, signature));
            paid.put(purchase.getSkus().get(0), new String[]{purchaseJson, signature});
        }

        /** Makes a purchase owned, as purchases queries of skuType ("inapp" or "subs") report it. */
        public static synchronized void addOwnedPurchase(String skuType, String purchaseJson, String signature) {
            JSONObject json = parse(() -> new JSONObject(purchaseJson));
            owned.put(json.optString("purchaseToken"), new Object[]{skuType, json, signature});
        }

        public static synchronized List<String> getConsumedTokens() {
            return new ArrayList<>(consumed);
        }

        public static synchronized List<String> getAcknowledgedTokens() {
            return new ArrayList<>(acknowledged);
        }

        /** Back to the unpaid default: no products, no purchases, nothing consumed or acknowledged. */
        public static synchronized void reset() {
            products.clear();
            paid.clear();
            owned.clear();
            consumed.clear();
            acknowledged.clear();
        }

        static synchronized SkuDetails product(String sku) {
            return products.get(sku);
        }

        static synchronized List<Purchase> owned(String skuType) {
            List<Purchase> list = new ArrayList<>();
            for (Object[] entry : owned.values()) {
                if (entry[0].equals(skuType)) {
                    list.add(parse(() -> new Purchase(entry[1].toString(), (String) entry[2])));
                }
            }
            return list;
        }

        static synchronized Purchase pay(SkuDetails details) {
            String[] purchase = paid.remove(details.getSku());
            if (purchase == null) {
                return null;
            }
            addOwnedPurchase(details.getType(), purchase[0], purchase[1]);
            return parse(() -> new Purchase(purchase[0], purchase[1]));
        }

        static synchronized int finish(String token, boolean consume) {
            Object[] entry = owned.get(token);
            if (entry == null) {
                return BillingResponseCode.ITEM_NOT_OWNED;
            }
            if (consume) {
                owned.remove(token);
                consumed.add(token);
            } else {
                parse(() -> ((JSONObject) entry[1]).put("acknowledged", true));
                acknowledged.add(token);
            }
            return BillingResponseCode.OK;
        }

        private interface JsonSource<T> {
            T get() throws JSONException;
        }

        private static <T> T parse(JsonSource<T> source) {
            try {
                return source.get();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
