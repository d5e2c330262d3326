/*
 * Checks start-up. Building the activity runs GameApp first, which sets the static application and
 * context, enables the channel config, registers the conversion listener, records the install time
 * and starts a reporter thread; then the activity fills its own statics and reaches RESUMED. Other
 * tests feed conversion data and an install referrer directly and read what lands in the app's
 * preferences. tearDown clears the statics these leave behind.
 */
package com.elrabex.bricksbreakerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import app.common.AppDataHelper;
import app.common.AppState;
import app.storage.ChannelConfig;

import com.elrabex.util.AppContextHolder;
import com.elrabex.util.FirehoseReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    @After
    public void tearDown() {
        AppState.reset();
    }

    @Test
    public void startRunsApplicationThenActivity() {
        BricksBallActivity activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), GameApp.mApplication);
        assertSame(GameApp.mApplication, AppContextHolder.context);
        assertTrue(ChannelConfig.isEnabled());
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer").get(0).msg.contains("listener true"));
        assertTrue(AppDataHelper.getInstallTime() > 0);
        // The reporter runs as a thread of type FirehoseReporter.InnerReporter, so it is found
        // among all live threads.
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof FirehoseReporter.InnerReporter));
        assertSame(activity, BricksBallActivity.mAct);
        assertNotNull(activity.mHandler);
        assertNotNull(activity.mAdmobAds);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void firstOpenTimeIsKeptOnLaterStarts() {
        AppDataHelper.putLong("app_open", 1234L);
        // A second onCreate acts as a later launch: the stored first-open time must not be
        // overwritten.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1234L, AppDataHelper.getInstallTime());
    }

    @Test
    public void conversionDataReachesPrefsAndChannelRecordIsQueuedOnce() throws Exception {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        data.put("media_source", "fb_ads");
        data.put("campaign", "spring");
        app.listener.onConversionDataSuccess(data);
        // The same data is delivered twice to check that the channel record is queued only once.
        app.listener.onConversionDataSuccess(data);

        assertEquals("Non-organic", NetworkJNI.getMediaSource());
        assertEquals("fb_ads", NetworkJNI.getChannel());
        assertEquals("spring", new JSONObject(AppDataHelper.getString("appsflyer", "")).getString("campaign"));
        // split with -1 counts how often Channel_confirm appears in the queued log_save text.
        assertEquals(1, AppDataHelper.getString("log_save", "").split("Channel_confirm", -1).length - 1);
    }

    @Test
    public void installReferrerIsDecodedIntoPrefs() throws Exception {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", URLEncoder.encode("utm_source=google&pid=ads_net&af_sub1=a b", "GBK"));
        new TrackingReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        assertEquals("utm_source=google&pid=ads_net&af_sub1=a b", AppDataHelper.getString("appsflyer", ""));
    }
}
