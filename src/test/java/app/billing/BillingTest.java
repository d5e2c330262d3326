/*
 * Runs the billing flow inside a Robolectric activity. Each test registers products and purchases
 * with Store, then starts billing in one of two ways: through NetworkJNI as the game does, or
 * through BillingManager.init with recording callbacks. It then checks what reached the game's
 * preferences, the callbacks, the logs and Store. BillingManager and BillingDataSource keep
 * process-wide singletons, so they are reset by reflection around every test. Results arrive from
 * other threads and are posted back, so tests poll with waitFor instead of asserting right after a
 * call.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;

import app.common.AppDataHelper;
import app.common.AppState;

import com.android.billingclient.api.BillingClient.Store;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.NetworkJNI;
import com.elrabex.core.pay.billing.BillingDataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * 604,800,000 ms; a weekly subscription bought at t is expected to expire at t + WEEK.
     */
    private static final long WEEK = 7 * 86400000L;
    /**
     * Registered in this order and expected in this order in pay_products; the first three are
     * one-time products, the rest subscriptions, and the index sets each price.
     */
    private static final String[] SKUS = {"coins_small", "coins_large", "remove_ads", "sub_weekly", "sub_monthly", "sub_yearly"};

    private ActivityController<BricksBallActivity> controller;
    private BricksBallActivity act;
    /**
     * Gets "data" per onData and "code:json" per onResult, so tests can wait on its size.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Gets "expiry index renewing sku" per scheduled renewal, then "checked active expiry" for the
     * expiry check.
     */
    private final List<String> renewals = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        clearSingletons();
        for (int i = 0; i < SKUS.length; i++) { // prices 0.99, 1.99, ...
            // Prices are in micros: i * 1,000,000 + 990,000 gives 990,000 (0.99) for coins_small
            // and 1,990,000 (1.99) for coins_large; i < 3 picks inapp, the rest subs.
            Store.addProduct("{\"productId\":\"" + SKUS[i] + "\",\"type\":\"" + (i < 3 ? "inapp" : "subs")
                    + "\",\"price_amount_micros\":" + (i * 1000000 + 990000) + ",\"price_currency_code\":\"USD\"}");
        }
        controller = Robolectric.buildActivity(BricksBallActivity.class).setup();
        act = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // The worker thread is quit while the instance is still reachable; once clearSingletons
        // nulls the field it could not be found and would outlive the test.
        Object manager = field(BillingManager.class, "instance").get(null);
        if (manager != null) ((HandlerThread) field(BillingManager.class, "workerThread").get(manager)).quitSafely();
        clearSingletons();
        AppState.reset();
    }

    private static void clearSingletons() throws Exception {
        Store.reset();
        field(BillingManager.class, "instance").set(null, null);
        field(BillingDataSource.class, "sInstance").set(null, null);
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * orderId is "GPA." plus the token, so token c1 yields GPA.c1, the ID the tests look for in
     * results and log records.
     */
    private static String purchase(String sku, String token, long time, boolean renewing) {
        return "{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseTime\":" + time + ",\"autoRenewing\":" + renewing + "}";
    }

    private static long subscribeEvents() {
        return ShadowLog.getLogsForTag("Facebook").stream().filter(l -> l.msg.startsWith("logEvent subscribe")).count();
    }

    private static void run(long millis) {
        // Advances the main looper's clock by millis and runs each task due by then; run(0) only
        // runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Five seconds of real time; each round runs due main-looper tasks and sleeps 5 ms, and
        // the assertion fails the test once the deadline passes.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            run(0);
            Thread.sleep(5);
        }
    }

    /** Starts billing with callbacks recording what they get; lets the products load. */
    private void start() {
        BillingManager.getInstance().init(act, new PayCallback() {
            public void onData(String json) {
                results.add("data");
            }

            public void onResult(int code, String json) {
                results.add(code + ":" + json);
            }
        }, new RenewalCallback() {
            public void onExpiryChecked(boolean active, String expiryTime) {
                renewals.add("checked " + active + " " + expiryTime);
            }

            public void onScheduled(String expiryTime, int skuIndex, boolean autoRenewing, String sku) {
                renewals.add(expiryTime + " " + skuIndex + " " + autoRenewing + " " + sku);
            }
        });
        // Gives the product query 2600 ms of looper time; after it, results already holds "data",
        // so later waits count from 2.
        run(2600);
    }

    @Test
    public void payFromTheGame() throws Exception {
        long t = 1_700_000_000_000L;
        // Owned and auto-renewing, so initPaySdk must publish its expiry, t + WEEK =
        // 1,700,604,800,000, as sub_expiry.
        Store.addOwnedPurchase("subs", purchase("sub_weekly", "w1", t, true), "sw");
        Store.setPaidPurchase(purchase("coins_small", "c1", t, false), "sig1");
        NetworkJNI.initPaySdk();
        run(2600);
        SharedPreferences game = act.getSharedPreferences("Cocos2dxPrefsFile", 0);

        JSONArray products = new JSONArray(game.getString("pay_products", "[]"));
        assertEquals(SKUS.length, products.length());
        for (int i = 0; i < SKUS.length; i++) assertEquals(SKUS[i], products.getJSONObject(i).getString("productId"));
        assertEquals(String.valueOf(t + WEEK), game.getString("sub_expiry", null));
        assertNotNull(game.getString("sub_expiry_checked", null));

        // log_save as written: reporter threads may take records out at any time
        List<String> saved = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener saves = (p, key) -> saved.add(p.getString("log_save", "[]"));
        // The app's SharedPreferences instance sits in a static field of AppDataHelper; the
        // listener is registered on that instance to catch each write of log_save.
        SharedPreferences appPrefs = (SharedPreferences) field(AppDataHelper.class, "sharedPreferences").get(null);
        appPrefs.registerOnSharedPreferenceChangeListener(saves);
        NetworkJNI.doGameCall("coins_small");
        waitFor(() -> game.contains("pay_result"));
        appPrefs.unregisterOnSharedPreferenceChangeListener(saves);
        String result = game.getString("pay_result", "");
        assertTrue(result, result.startsWith("200:"));
        // "200:" is four characters, so substring(4) leaves the JSON, holding the purchase under
        // orderJson and the signature beside it.
        JSONObject json = new JSONObject(result.substring(4));
        assertEquals("GPA.c1", json.getJSONObject("orderJson").getString("orderId"));
        assertEquals("sig1", json.getString("signature"));

        JSONObject iap = null;
        // Each snapshot is parsed as an array of record strings; the last record matching GPA.c1
        // is kept.
        for (String save : saved) {
            JSONArray logs = new JSONArray(save);
            for (int i = 0; i < logs.length(); i++) {
                JSONObject record = new JSONObject(logs.getString(i));
                if ("GPA.c1".equals(record.optString("order_id"))) iap = record;
            }
        }
        assertNotNull(saved.toString(), iap);
        // prices is the listed 0.99 of coins_small, from its 990,000 micros.
        assertEquals("iap coins_small 0.99", iap.get("event_name") + " " + iap.get("product_id") + " " + iap.get("prices"));
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer").stream()
                .anyMatch(l -> l.msg.startsWith("logEvent af_purchase") && l.msg.contains("af_revenue=0.99")));

        // the subscribe event is logged once, on the subscription's purchase, not on each resume
        controller.pause().resume();
        run(0);
        assertEquals(0, subscribeEvents());
        Store.setPaidPurchase(purchase("sub_monthly", "m1", t, true), "sig2");
        NetworkJNI.doGameCall("sub_monthly");
        // Waits for the monthly order to appear, since pay_result still holds the earlier coins
        // result.
        waitFor(() -> game.getString("pay_result", "").contains("GPA.m1"));
        controller.pause().resume();
        run(0);
        assertEquals(1, subscribeEvents());
    }

    @Test
    public void unlistedOrUnpaidPurchaseEndsAsUserCancel() throws Exception {
        start();
        NetworkJNI.doGameCall("gems_huge"); // the store does not list it
        // results starts with "data" from start(), so size 2 means the first call has answered.
        waitFor(() -> results.size() == 2);
        NetworkJNI.doGameCall("coins_small"); // listed, but the store answers unpaid
        waitFor(() -> results.size() == 3);
        assertEquals(List.of("data", "204:user cancel", "204:user cancel"), results);
    }

    @Test
    public void ownedSubscriptionsScheduleRenewalAndExpiryCheck() {
        long t = 1_600_000_000_000L;
        Store.addOwnedPurchase("subs", purchase("sub_weekly", "w1", t, true), "s");
        Store.addOwnedPurchase("subs", purchase("sub_legacy", "l1", t + 5, true), "s");
        Store.addOwnedPurchase("subs", purchase("sub_yearly", "y1", t, false), "s");
        long before = System.currentTimeMillis();
        start();
        long after = System.currentTimeMillis();

        // Weekly and legacy give two scheduled entries in the order added, and the expiry check
        // comes last; sub_yearly adds none.
        assertEquals(3, renewals.size());
        assertEquals((t + WEEK) + " 0 true sub_weekly", renewals.get(0));
        // an unknown SKU falls back to the first subscription; a non-renewing one is not scheduled
        assertEquals((t + 5 + WEEK) + " 0 true sub_weekly", renewals.get(1));
        assertTrue(renewals.get(2), renewals.get(2).startsWith("checked true "));
        // "checked true " is 13 characters, so substring(13) is the reported expiry; it must be
        // one week after start() ran, not after t.
        long expiry = Long.parseLong(renewals.get(2).substring(13));
        assertTrue(expiry >= before + WEEK && expiry <= after + WEEK);
    }

    @Test
    public void consumableIsConsumedOtherIsAcknowledgedAndOwned() throws Exception {
        Store.setPaidPurchase(purchase("coins_large", "c2", 1L, false), "s");
        Store.setPaidPurchase(purchase("remove_ads", "a2", 1L, false), "s");
        start();
        NetworkJNI.doGameCall("coins_large");
        waitFor(() -> results.size() == 2);
        NetworkJNI.doGameCall("remove_ads");
        waitFor(() -> results.size() == 3);

        // coins_large is consumed and not owned afterwards; remove_ads is only acknowledged and
        // stays owned.
        assertEquals(List.of("c2"), Store.getConsumedTokens());
        assertEquals(List.of("a2"), Store.getAcknowledgedTokens());
        BillingDataSource source = BillingManager.getInstance().billing.dataSource;
        assertTrue(source.isPurchased("remove_ads"));
        assertFalse(source.isPurchased("coins_large"));
    }
}
