package com.elrabex.core.pay.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import app.billing.BillingListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One per process: owns the billing client, the SKU details and what is owned. All client
 * callbacks arrive on the main thread.
 */
public class BillingDataSource implements DefaultLifecycleObserver, BillingClientStateListener {
    private static final String TAG = "BillingDataSource";
    private static BillingDataSource sInstance;

    private final List<String> inappSkus;
    private final List<String> subscriptionSkus;
    private final List<String> autoConsumeSkus;
    private final BillingListener listener;
    private final BillingClient client;
    private final Map<String, MutableLiveData<SkuDetails>> skuDetailsMap = new LinkedHashMap<>();
    private final Map<String, Boolean> purchased = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public static synchronized BillingDataSource getInstance(Application application, String[] inappSkus,
            String[] subscriptionSkus, String[] autoConsumeSkus, BillingListener listener) {
        if (sInstance == null) {
            sInstance = new BillingDataSource(application, inappSkus, subscriptionSkus, autoConsumeSkus, listener);
        }
        return sInstance;
    }

    private BillingDataSource(Application application, String[] inappSkus, String[] subscriptionSkus,
            String[] autoConsumeSkus, BillingListener listener) {
        this.inappSkus = asList(inappSkus);
        this.subscriptionSkus = asList(subscriptionSkus);
        this.autoConsumeSkus = asList(autoConsumeSkus);
        this.listener = listener;
        for (String sku : this.inappSkus) {
            skuDetailsMap.put(sku, new MutableLiveData<>());
        }
        for (String sku : this.subscriptionSkus) {
            skuDetailsMap.put(sku, new MutableLiveData<>());
        }
        client = BillingClient.newBuilder(application)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        client.startConnection(this);
    }

    private static List<String> asList(String[] skus) {
        return skus == null ? Collections.<String>emptyList() : Arrays.asList(skus);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        connected = billingResult.getResponseCode() == BillingResponseCode.OK;
        if (!connected) {
            Log.w(TAG, "setup failed: " + billingResult.getResponseCode());
            return;
        }
        querySkuDetails(SkuType.INAPP, inappSkus);
        querySkuDetails(SkuType.SUBS, subscriptionSkus);
        refreshPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (connected) {
            refreshPurchases();
        }
    }

    private void querySkuDetails(String skuType, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        client.querySkuDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() == BillingResponseCode.OK && detailsList != null) {
                for (SkuDetails details : detailsList) {
                    MutableLiveData<SkuDetails> liveData = skuDetailsMap.get(details.getSku());
                    if (liveData != null) {
                        liveData.setValue(details);
                    }
                }
            }
            listener.onConnected();
        });
    }

    private void refreshPurchases() {
        queryPurchases(SkuType.INAPP, inappSkus);
        queryPurchases(SkuType.SUBS, subscriptionSkus);
    }

    private void queryPurchases(String skuType, List<String> skus) {
        client.queryPurchasesAsync(skuType, (result, purchases) -> {
            if (result.getResponseCode() != BillingResponseCode.OK || purchases == null) {
                return;
            }
            for (String sku : skus) {
                purchased.put(sku, false);
            }
            for (Purchase purchase : purchases) {
                for (String sku : purchase.getSkus()) {
                    purchased.put(sku, true);
                }
                if (SkuType.SUBS.equals(skuType)) {
                    listener.onRenewed(purchase);
                }
            }
        });
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        if (code == BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                listener.onPurchased(purchase);
                finishPurchase(purchase);
            }
        } else if (code == BillingResponseCode.USER_CANCELED) {
            listener.onCancel();
        } else {
            Log.w(TAG, "purchase flow ended with " + code);
        }
    }

    /** Consumes the auto-consume SKUs so they can be bought again; acknowledges the rest. */
    private void finishPurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        boolean consumable = false;
        for (String sku : purchase.getSkus()) {
            consumable |= autoConsumeSkus.contains(sku);
        }
        if (consumable) {
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), (result, consumedToken) -> { });
            return;
        }
        for (String sku : purchase.getSkus()) {
            purchased.put(sku, true);
        }
        if (!purchase.isAcknowledged()) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), result -> { });
        }
    }

    /**
     * Starts the store's purchase flow of a known SKU. If its details are not known (not yet
     * loaded, or not sold) the purchase ends as a cancel.
     */
    public void launchBillingFlow(Activity activity, String sku) {
        MutableLiveData<SkuDetails> liveData = skuDetailsMap.get(sku);
        SkuDetails details = liveData == null ? null : liveData.getValue();
        if (details != null && connected) {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
            return;
        }
        Log.w(TAG, "no details for " + sku);
        mainHandler.post(listener::onCancel);
    }

    public Map<String, MutableLiveData<SkuDetails>> getSkuDetailsMap() {
        return skuDetailsMap;
    }

    public boolean isPurchased(String sku) {
        return Boolean.TRUE.equals(purchased.get(sku));
    }
}
