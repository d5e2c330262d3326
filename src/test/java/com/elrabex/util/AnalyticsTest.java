/*
 * Checks, under Robolectric, that the game's analytics calls reach each SDK, by reading what those
 * SDK classes write to the Android log under their tags. setUp launches the game activity, fetches
 * the UtilInitializer instance for it and clears the captured log. logs() then returns only the
 * lines added under a tag since its previous call, so each assertion sees just the output of the
 * calls before it. Counter and timestamp keys are seeded through AppDataHelper before a call to
 * steer which threshold branch runs. tearDown resets AppState so stored values do not carry into
 * the next test.
 */
package com.elrabex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.AppDataHelper;
import app.common.AppState;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.NetworkJNI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private BricksBallActivity activity;
    private UtilInitializer util;
    /**
     * Counts, per tag, the log items logs() has already returned. JUnit builds a new test instance
     * for each test, so each test starts with an empty map.
     */
    private final Map<String, Integer> seen = new HashMap<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
        util = UtilInitializer.getInstance(activity);
        // Drops the lines written while the activity started, so the first logs() call sees only
        // what the test itself triggers.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        AppState.reset();
    }

    /** What the SDK stand-in logged under tag since the last call. */
    private String logs(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        // Skips the items counted as seen. With five items and a stored count of 3, items 3 and 4
        // are joined by newlines. A tag never read starts at 0, and a tag with no new items gives
        // the empty string that the tests compare against.
        String all = items.subList(seen.getOrDefault(tag, 0), items.size()).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        seen.put(tag, items.size());
        return all;
    }

    @Test
    public void gameAnalyticsReachSdks() {
        GameAnalytics.logEvent2("boss_win", "7");
        assertTrue(logs("Umeng").contains("onEvent boss_win 7"));
        GameAnalytics.reportAdRevenue(activity, 0.25);
        // (?s) lets .* cross the newlines between the joined lines.
        assertTrue(logs("AppsFlyer").matches("(?s).*logEvent platform_ad_revenue .*af_revenue=0.25.*"));

        // The price comes from price_amount_micros, so 2000000 is reported as revenue 2.0 with the
        // listed currency. The later lookup by COINS_SMALL still finds coins_small despite the
        // difference in case.
        GameAnalytics.loadProducts("[{\"productId\":\"coins_small\",\"price_currency_code\":\"EUR\",\"price_amount_micros\":2000000,\"title\":\"Coins\"}]");
        GameAnalytics.logPurchase(activity, "COINS_SMALL");
        String purchase = logs("AppsFlyer");
        assertTrue(purchase.contains("logEvent af_purchase") && purchase.contains("af_revenue=2.0") && purchase.contains("af_currency=EUR"));
        assertTrue(logs("Umeng").contains("pay 2.0"));
        assertTrue(logs("Facebook").contains("logPurchase 2.0 EUR"));
        // A product id with no loaded entry logs no purchase event at all.
        GameAnalytics.logPurchase(activity, "unknown");
        assertEquals("", logs("AppsFlyer"));
    }

    @Test
    public void countersFireOnlyPastTheirThresholds() {
        // Seeded one below 30. The first openShop only raises the counter to 30, and the event
        // fires on the next call.
        AppDataHelper.putLong("shop_Open", 29);
        NetworkJNI.openShop();
        assertEquals(30, AppDataHelper.getLong("shop_Open", 0));
        assertEquals("", logs("Facebook"));
        NetworkJNI.openShop();
        assertTrue(logs("Facebook").contains("logEvent initiated_checkout"));

        // With the click counter at 20, the next ad click fires the event.
        AppDataHelper.putLong("fb_adClicked", 20);
        util.logAdClick("banner", "unit");
        assertTrue(logs("Facebook").contains("logEvent achievement_unlocked"));
        // With the display counter at 19, logAddToWishlist logs nothing.
        AppDataHelper.putLong("fb_ad_dis", 19);
        util.logAddToWishlist("banner", "unit");
        assertEquals("", logs("Facebook"));
    }

    @Test
    public void impressionsCountInTheFirst24HoursOnly() {
        // With the open time set to now, the impression counts as early: af_search is logged and
        // fb_inst_time goes from unset to 1.
        AppDataHelper.putLong("app_open", System.currentTimeMillis());
        AppDataHelper.putLong("fb_f_adWa", 22);
        util.logAdImpression("inter", "Admob");
        assertTrue(logs("AppsFlyer").contains("logEvent af_search"));
        assertEquals(1, AppDataHelper.getLong("fb_inst_time", 0));

        // One millisecond past 24 hours, no AppsFlyer event is logged. fb_inst_time seeded at 60
        // lets the Facebook event fire instead.
        AppDataHelper.putLong("app_open", System.currentTimeMillis() - 86400001L);
        AppDataHelper.putLong("fb_inst_time", 60);
        util.logAdImpression("inter", "Admob");
        assertEquals("", logs("AppsFlyer"));
        assertTrue(logs("Facebook").contains("logEvent added_payment_info"));
    }

    @Test
    public void levelMilestonesAreReportedOnce() {
        // Finishing level 35 reports every passed milestone of ten up to 30 at once, but none
        // above it.
        NetworkJNI.FinishLevel(35);
        String first = logs("AppsFlyer");
        assertTrue(first.contains("level_10") && first.contains("level_20") && first.contains("level_30"));
        assertFalse(first.contains("level_40") || first.contains("af_add_to_cart"));

        NetworkJNI.FinishLevel(61);
        String second = logs("AppsFlyer");
        // The trailing space makes this match only the exact milestone name, so it shows level_10
        // is not reported a second time.
        assertFalse(second.contains("level_10 "));
        assertTrue(second.contains("level_40") && second.contains("level_60") && !second.contains("level_70"));
        assertTrue(second.contains("af_add_to_cart") && second.contains("af_level_achieved"));
    }

    @Test
    public void tutorialIsReportedFromLevel3WithTheGameUserId() {
        // Hands over the game user id. Idling the main looper runs anything this call queued
        // before the tutorial report reads the id.
        NetworkJNI.doStringMessage(53, "user-42");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Below 3, nothing is logged.
        NetworkJNI.reportQiandao(2);
        assertEquals("", logs("Facebook"));
        NetworkJNI.reportQiandao(3);
        assertTrue(logs("Facebook").matches("(?s).*logEvent completed_tutorial .*content=user-42.*"));
    }
}
