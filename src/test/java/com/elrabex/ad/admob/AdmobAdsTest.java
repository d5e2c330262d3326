/*
 * Checks the ad wrapper the activity creates: banner and middle-banner visibility and ad unit IDs,
 * how often the middle banner loads, the mediation debugger call, and that an interstitial is
 * shown only when ready. Every check reads log lines written under a given tag.
 */
package com.elrabex.ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.common.AppState;
import app.sdk.core.InterstitialAds;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.NetworkJNI;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {

    @After
    public void tearDown() {
        AppState.reset();
    }

    /**
     * Joins all messages under one tag with newlines, so a test can count or match across them.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void bannersAreShownAndHidden() {
        BricksBallActivity activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
        AdmobAds ads = activity.mAdmobAds;
        assertEquals("YOUR_ADMOB_BANNER_ID", ads.getBannerAd().getAdUnitId());
        assertEquals("YOUR_ADMOB_MBANNER_ID", ads.getMiddleAd().getAdUnitId());
        assertEquals(View.GONE, ads.getMiddleAd().getVisibility());

        ads.showBanner(true);
        assertEquals(View.VISIBLE, ads.getBannerAd().getVisibility());
        ads.showBanner(false);
        assertEquals(View.GONE, ads.getBannerAd().getVisibility());
        ads.showMBanner(true);
        ads.showMBanner(false);
        ads.showMBanner(true);
        assertEquals(View.VISIBLE, ads.getMiddleAd().getVisibility());
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // number of occurrences: showing the middle banner twice still loads it only once.
        assertEquals(1, logs("MobileAds").split("loadAd YOUR_ADMOB_MBANNER_ID", -1).length - 1);

        NetworkJNI.showAdDebugger();
        assertTrue(logs("AppLovin").startsWith("showMediationDebugger"));
    }

    @Test
    public void interstitialIsShownOnlyWhenReady() {
        BricksBallActivity activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
        InterstitialAds.getInstance();
        // Lets the load started by getInstance finish on the main looper before any show.
        shadowOf(Looper.getMainLooper()).idle();

        activity.mAdmobAds.showInterstitialAd();
        activity.mAdmobAds.showInterstitialAd();
        // Only the first call finds an ad ready, so one show is logged; the analytics events
        // record true for that call and false for the second.
        assertEquals(1, logs("MobileAds").split("show interstitial", -1).length - 1);
        assertTrue(logs("Umeng").endsWith("onEvent Interstitial_Analysis true\nonEvent Interstitial_Analysis false"));
    }
}
