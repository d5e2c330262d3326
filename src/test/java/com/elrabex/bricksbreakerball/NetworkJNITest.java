/*
 * Exercises the static NetworkJNI bridge the game calls: device and network getters, offset
 * formatting, the stored group number, game messages, sharing and link intents, Facebook account
 * calls, local notifications and HTTP requests. Each test starts with a built activity and reads
 * effects back from Robolectric shadows, logs, AppDataHelper and the game's Cocos2dxPrefsFile
 * preferences. Calls that post to the main looper are followed by idle() before checking. The HTTP
 * result, written from another thread, is polled for.
 */
package com.elrabex.bricksbreakerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.common.AppDataHelper;
import app.common.AppState;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkJNITest {
    private BricksBallActivity activity;
    private SharedPreferences game;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BricksBallActivity.class).setup().get();
        game = activity.getSharedPreferences("Cocos2dxPrefsFile", 0);
    }

    @After
    public void tearDown() {
        AppState.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String waitForGame(SharedPreferences prefs, String key) throws InterruptedException {
        // Polls in real time, up to 200 rounds of 50 ms, about 10 s; it returns null if the key
        // never appears, which fails the caller's assertEquals.
        for (int i = 0; i < 200 && !prefs.contains(key); i++) {
            Thread.sleep(50);
        }
        return prefs.getString(key, null);
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls give the
        // started intents in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deviceInfoGetters() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        // Asia/Kolkata is five and a half hours ahead of GMT, hence GMT+05:30; the country ISO set
        // as de must come back upper-cased.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        NetworkJNI.initGaidThread(activity);

        assertEquals("com.bricksball.journey.gp", NetworkJNI.getPackageName());
        assertEquals("GMT+05:30", NetworkJNI.getTimeZone());
        assertEquals("a1b2", NetworkJNI.getAndroidId());
        assertEquals("a1b2", NetworkJNI.getAndroidID());
        assertEquals("DE", NetworkJNI.getCountry());
        assertTrue(new JSONObject(NetworkJNI.getPhoneInfo()).has("md"));
        assertEquals(activity.getFilesDir().getPath(), NetworkJNI.getFilesDir());
        assertEquals("1.0.19", NetworkJNI.getVersionName());
        // initGaidThread runs above, and the ID must be ready right after it returns and match
        // what AdvertisingIdClient reports.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), NetworkJNI.getGaid());
        assertTrue(NetworkJNI.isGaidReady());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(NetworkJNI.existSDCard());
        // Without the external-storage write permission getWrite is false; granting it on the
        // application turns it true.
        assertFalse(NetworkJNI.getWrite());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(NetworkJNI.getWrite());
    }

    @Test
    public void networkStateCodes() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each row is network type, subtype, and the code getNetworkState must return; with no
        // active network the result is 4, the same as a mobile connection of subtype 0.
        int[][] cases = {{ConnectivityManager.TYPE_MOBILE, 2, 1}, {ConnectivityManager.TYPE_MOBILE, 3, 2},
                {ConnectivityManager.TYPE_MOBILE, 13, 5}, {ConnectivityManager.TYPE_MOBILE, 0, 4}, {ConnectivityManager.TYPE_WIFI, 0, 3}};
        for (int[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            assertEquals(c[2], NetworkJNI.getNetworkState());
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(4, NetworkJNI.getNetworkState());
    }

    @Test
    public void gmtOffsetString() {
        // -18,000,000 ms is minus five hours, giving GMT-05:00; 20,700,000 ms is five hours 45
        // minutes, and with both flags false the GMT prefix and the colon are left out, giving
        // +0545.
        assertEquals("GMT-05:00", NetworkJNI.createGmtOffsetString(true, true, -18000000));
        assertEquals("+0545", NetworkJNI.createGmtOffsetString(false, false, 20700000));
    }

    @Test
    public void groupNumberIsComputedOnceAndKept() {
        // The first call picks 0 or 1 and stores it under ud_gr_id_r1; later calls read that
        // stored value back, even after it was changed, instead of picking again.
        int group = NetworkJNI.getGroupNumber();
        assertTrue(group == 0 || group == 1);
        assertEquals(group, AppDataHelper.getInt("ud_gr_id_r1", -1));
        AppDataHelper.putInt("ud_gr_id_r1", 1 - group);
        assertEquals(1 - group, NetworkJNI.getGroupNumber());
    }

    @Test
    public void gameMessages() throws Exception {
        NetworkJNI.doMsgToast("Saved!");
        idle();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());

        File save = new File(activity.getFilesDir(), "slot0.dat");
        Files.write(save.toPath(), "level 7".getBytes());
        // The save keeps the slot's contents apart from the file: after the file is overwritten
        // with other text, loading must bring back the saved text.
        NetworkJNI.doSaveGame_SaveInfo(0, "slot0", save.getPath());
        idle();
        Files.write(save.toPath(), "lost".getBytes());
        NetworkJNI.doSaveGame_LoadInfo(0, "slot0", save.getPath());
        idle();
        assertEquals("level 7", new String(Files.readAllBytes(save.toPath())));

        // Message code 53 sets the Facebook app-events user ID to the given string once the main
        // looper runs.
        NetworkJNI.doStringMessage(53, "uuid-9");
        idle();
        assertEquals("uuid-9", AppEventsLogger.getUserID());

        // updateConfig stores the config at once, with no idle, while updateGroup posts its work
        // and needs idle() before the group value and its event show up.
        NetworkJNI.updateConfig("{\"ads\":1}");
        assertEquals("{\"ads\":1}", AppDataHelper.getString("adconfig", ""));
        NetworkJNI.updateGroup(2);
        idle();
        assertEquals(2, AppDataHelper.getInt("ud_grpNm", 0));
        assertTrue(ShadowLog.getLogsForTag("Facebook").stream().anyMatch(l -> l.msg.contains("logEvent ud_grpNm Bundle[{val=2}]")));

        NetworkJNI.setClipboardData("code-1");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        game.edit().putString("score", "10").commit();
        NetworkJNI.clearAllUserDefaults();
        assertFalse(game.contains("score"));
    }

    @Test
    public void shareAndLinks() {
        NetworkJNI.shareSystem("http://game.example/", "Play with me");
        // shareSystem starts a chooser; the send intent it wraps is read from EXTRA_INTENT, and
        // its text is the message, a newline, then the link.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play with me\nhttp://game.example/", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));

        NetworkJNI.ratingGame();
        assertEquals("market://details?id=com.bricksball.journey.gp", nextStarted().getDataString());
        NetworkJNI.openBrowser("http://game.example/news");
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        NetworkJNI.doEmail();
        Intent mail = nextStarted();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        NetworkJNI.shareFacebook("http://game.example/");
        assertTrue(ShadowLog.getLogsForTag("Facebook").stream().anyMatch(l -> l.msg.startsWith("share http://game.example/")));
    }

    @Test
    public void facebookAccount() throws Exception {
        // After login the token is non-empty and friend permission is granted; logout clears both,
        // and authorizeFriendPermissions grants the permission again without a new login.
        NetworkJNI.loginFB();
        assertFalse(NetworkJNI.getToken().isEmpty());
        assertTrue(NetworkJNI.checkFriendPermissions());
        NetworkJNI.getFBid();
        assertFalse(game.getString("fb_id", "").isEmpty());
        NetworkJNI.getFriends();
        idle();
        // getFriends answers through the main looper, hence idle(); with no friends the stored
        // answer is an empty JSON array.
        assertEquals("[]", game.getString("fb_friends", null));
        NetworkJNI.gameRequest("Help", "Send me a life");
        assertTrue(ShadowLog.getLogsForTag("Facebook").stream().anyMatch(l -> l.msg.startsWith("game request Help: Send me a life")));

        NetworkJNI.logoutFB();
        assertEquals("", NetworkJNI.getToken());
        assertFalse(NetworkJNI.checkFriendPermissions());
        NetworkJNI.authorizeFriendPermissions();
        assertTrue(NetworkJNI.checkFriendPermissions());
    }

    @Test
    public void localNotificationIsScheduledPostedAndCancelled() {
        // Arguments are id 7, title, text, a delay of 60 s, and 3, which returns as the cmd extra
        // of the notification's content intent; the call also asks for POST_NOTIFICATIONS.
        NetworkJNI.setNotify(7, "Lives full", "Come back", 60, 3);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Alarm time minus now in whole seconds; the 55 to 60 window allows for time spent since
        // the call.
        long inSeconds = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
        assertTrue(inSeconds > 55 && inSeconds <= 60);

        new NotificationReceiver().onReceive(activity, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Lives full", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        assertEquals(3, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("cmd", 0));

        NetworkJNI.cancelNotification(7);
        assertNull(alarms.getNextScheduledAlarm());
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void httpBodyReachesTheGameOnlyOn200() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.enqueue(new MockResponse().setBody("{\"event\":\"x\"}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        NetworkJNI.sendHttpRequest(server.url("/a").toString());
        // takeRequest blocks until the first request arrives, so the 404 is served before the
        // second request goes out; only the 200 body may reach http_msg.
        server.takeRequest();
        NetworkJNI.sendHttpRequest(server.url("/b").toString());
        assertEquals("{\"event\":\"x\"}", waitForGame(game, "http_msg"));
        server.shutdown();
    }
}
