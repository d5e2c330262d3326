/*
 * Sets up a single billing manager that connects a billing data source to the game's pay and
 * renewal callbacks. init runs once: it builds the data source holder with an internal listener,
 * starts a worker thread for the result dispatcher, and ties the data source to the activity
 * lifecycle. Purchases flow from the listener to the dispatcher; renewals turn purchase time plus
 * a subscription period into an expiry time. The second connection publishes all SKU details as
 * JSON after a delay and queues an expiry check. reportResult forwards each result and then
 * reports the ordered product's price.
 */
package app.billing;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.core.pay.billing.BillingDataSource;
import com.elrabex.core.pay.billing.BillingSkus;
import com.elrabex.util.FirehoseReporter;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BillingManager instance;
    public BillingHolder billing;
    private PayCallback callback;
    RenewalCallback renewalCallback;
    /**
     * Counts onConnected calls and is never reset, so only the second connection in the process
     * publishes SKU details.
     */
    private int connectedCount = 0;

    // Subscription lengths in milliseconds, indexed like the subscription SKUs: 7, 31 and 365 days
    long[] renewalPeriods = null;

    /**
     * A PlaceholderHandler ignores messages; it serves only to run delayed Runnables on the looper
     * of the thread that built the manager.
     */
    private Handler callbackHandler;
    private ResultDispatcher resultDispatcher;
    private HandlerThread workerThread;
    private Handler workerHandler;
    private BillingManager() {
        // Only the last factor carries L. 365*24*60*60 is 31,536,000, which still fits in an int;
        // multiplying by 1000L makes it 31,536,000,000, which does not.
        this.renewalPeriods = new long[]{7 * 24 * 60 * 60 * 1000L, 31 * 24 * 60 * 60 * 1000L, 365 * 24 * 60 * 60 * 1000L};

        this.callbackHandler = new PlaceholderHandler();
        this.listener = new BillingListener() {
            @Override
            public void onPurchased(@NonNull Purchase purchase) {
                // resultDispatcher is set in init after the holder that receives this listener is
                // built.
                ResultDispatcher dispatcher = BillingManager.this.resultDispatcher;
                String signature = purchase.getSignature();
                String originalJson = purchase.getOriginalJson();
                String orderId = purchase.getOrderId();
                purchase.getPurchaseToken();
                dispatcher.dispatchPurchase(signature, originalJson, orderId);
            }

            @Override
            public void onRenewed(Purchase purchase) {
                // Purchases that are not auto-renewing produce no schedule.
                if (purchase.isAutoRenewing()) {
                    int skuCount = BillingSkus.SUBSCRIPTION_SKUS.length;
                    int skuIndex = 0;
                    while (skuIndex < skuCount) {
                        // Only the purchase's first SKU is compared against the subscription list.
                        if (purchase.getSkus().get(0).equals(BillingSkus.SUBSCRIPTION_SKUS[skuIndex])) {
                            break;
                        }
                        skuIndex++;
                    }
                    // Unknown SKUs fall back to the first subscription
                    if (skuIndex >= skuCount) {
                        skuIndex = 0;
                    }
                    if (BillingManager.this.renewalCallback != null) {
                        long purchaseTime = purchase.getPurchaseTime();
                        long renewalPeriod = BillingManager.this.renewalPeriods[skuIndex];
                        // For example, a purchase time of 1,000,000 with index 1 (31 days,
                        // 2,678,400,000 ms) gives an expiry of 2,679,400,000.
                        long expiryTime = purchaseTime + renewalPeriod;
                        BillingManager.this.renewalCallback.onScheduled(String.valueOf(expiryTime), skuIndex, true, BillingSkus.SUBSCRIPTION_SKUS[skuIndex]);
                    }
                }
            }

            @Override
            public void onCancel() {
                // "user cancel" is not JSON, so reportResult still passes code 204 to the callback
                // but its price step fails to parse and is skipped.
                BillingManager.reportResult(BillingManager.this, 204, "user cancel");
            }

            @Override
            public void onConnected() {
                BillingManager.this.connectedCount++;
                int i = BillingManager.this.connectedCount;
                // SKU details are published on the second notification only
                if (BillingManager.this.connectedCount == 2) {
                    // Runs on callbackHandler's looper 2000 ms after the second connection.
                    BillingManager.this.callbackHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Map<String, MutableLiveData<SkuDetails>> skuDetailsHashMap = BillingManager.this.billing.dataSource.getSkuDetailsMap();
                                JSONObject obj = new JSONObject();
                                JSONArray skuArray = new JSONArray();
                                for (MutableLiveData<SkuDetails> value : skuDetailsHashMap.values()) {
                                    // An entry whose value is still null throws here; the catch
                                    // below then drops the whole publish, including onData.
                                    skuArray.put(new JSONObject(value.getValue().getOriginalJson()));
                                }
                                skuArray.toString();
                                // The expiry check is queued before onData runs and fires 500 ms
                                // later on the same handler.
                                BillingManager.scheduleExpiryCheck(BillingManager.this, true);
                                if (BillingManager.this.callback != null) {
                                    BillingManager.this.callback.onData(skuArray.toString());
                                }

                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }, 2000);
                }
            }
        };
        this.initialized = false;
    }

    /** Forwards a pay result and reports the price of the ordered product. */
    static void reportResult(BillingManager billingManager, int code, String str) {
        Objects.requireNonNull(billingManager);
        if (code != 303) {
            int i = code / 100;
        }
        // The callback gets the raw result first, so a failure in the price lookup below cannot
        // stop it.
        if (billingManager.callback != null) {
            billingManager.callback.onResult(code, str);
        }
        try {
            Map<String, MutableLiveData<SkuDetails>> skuDetailsLiveData = billingManager.billing.dataSource.getSkuDetailsMap();
            JSONObject resultJson = new JSONObject(str);
            // str must be JSON with an orderJson object holding productId and orderId; if it lacks
            // one, the catch drops the price report.
            JSONObject skuJsonObject = resultJson.optJSONObject("orderJson");
            String productId = skuJsonObject.optString("productId");
            String orderId = skuJsonObject.optString("orderId");
            // Micros are divided by 1,000,000: for example, 1,990,000 micros becomes 1.99 and is
            // formatted as "1.99".
            double priceValue = ((((double) skuDetailsLiveData.get(productId).getValue().getPriceAmountMicros()) * 1.0d) / 1000000) / 1.0d;
            // The currency is always sent as "usd".
            FirehoseReporter.getInstance().reportPrice(String.format("%.2f", priceValue), "usd", orderId, productId);
        } catch (Exception ignored) {
        }
    }

    static void scheduleExpiryCheck(BillingManager billingManager, boolean z) {
        // Queues an ExpiryCheckTask 500 ms ahead on callbackHandler; the boolean argument is not
        // read.
        billingManager.callbackHandler.postDelayed(new ExpiryCheckTask(billingManager), 500);
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private boolean initialized = false;
    private BillingListener listener = null;
    public void init(BricksBallActivity activity, PayCallback paybackPlayCallback, RenewalCallback renewalSubscriptionCallback) {
        // Later init calls do nothing, so the first activity's callbacks stay in place.
        if (!this.initialized) {
            this.initialized = true;
            this.billing = new BillingHolder(activity.getApplication(), this.listener);
            this.callback = paybackPlayCallback;
            this.renewalCallback = renewalSubscriptionCallback;

            // The worker thread's looper drives workerHandler, which the dispatcher receives.
            workerThread = new HandlerThread("gppay_thread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
            // ResultHandler is built with no Looper, so it binds to the calling thread's looper,
            // and reportResult runs on that thread.
            resultDispatcher = new ResultDispatcher(workerHandler, callback, new ResultHandler());
            Lifecycle lifecycle = activity.getLifecycle();
            // The data source observes the activity lifecycle from this point on.
            lifecycle.addObserver(this.billing.dataSource);
        }
    }

    public class BillingHolder {
        public BillingDataSource dataSource = null;
        public BillingSkus skuHelper = null;

        public BillingHolder(Application application, BillingListener billingEventListener) {
            // The listener given here is the manager's own, so data source events reach the
            // handlers built in the constructor.
            this.dataSource = BillingDataSource.getInstance(application, BillingSkus.INAPP_SKUS, BillingSkus.SUBSCRIPTION_SKUS, BillingSkus.AUTO_CONSUME_SKUS, billingEventListener);
            this.skuHelper = new BillingSkus(dataSource);
        }
    }

    public class PlaceholderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
        }
    }

    private class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // message.what carries the result code and message.obj the JSON string.
            BillingManager.reportResult(BillingManager.this, message.what, (String) message.obj);
        }
    }
}
