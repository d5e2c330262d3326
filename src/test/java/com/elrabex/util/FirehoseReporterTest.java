package com.elrabex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppDataHelper;
import app.common.AppState;

import com.elrabex.bricksbreakerball.BricksBallActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirehoseReporterTest {
    private final MockWebServer server = new MockWebServer();
    private final FirehoseReporter reporter = FirehoseReporter.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        synchronized (reporter.pendingLogs) {
            reporter.pendingLogs.clear();
        }
        Robolectric.buildActivity(BricksBallActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        AppState.reset();
        try {
            server.shutdown();
        } catch (IOException e) {
            // reporter threads of earlier app starts may still hold a connection open
        }
    }

    private void answer(int code, String body) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(code).setBody(body).setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
            }
        });
    }

    /** The posted record whose field key holds value; records left by other tests are skipped. */
    private JSONObject takeRecord(String key, String value) throws Exception {
        while (true) {
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            assertEquals("POST http://www.game-logs.example/log/android/bxb HTTP/1.1", request.getRequestLine());
            JSONObject record = new JSONObject(request.getBody().readUtf8());
            if (value.equals(record.optString(key))) {
                return record;
            }
        }
    }

    @Test
    public void firstEnterRecordIsPostedWithCommonFields() throws Exception {
        answer(200, "{\"code\":0}");
        AppDataHelper.putString("media_source", "first-enter-test");
        reporter.reportFirstEnter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        JSONObject record = takeRecord("media_source", "first-enter-test");
        assertEquals("login_in", record.getString("event_name"));
        assertEquals(AppDataHelper.getInstallTime(), record.getLong("inittime"));
        assertEquals("com.bricksball.journey.gp", record.getString("pkgname"));
    }

    @Test
    public void failedPostIsKeptForLater() throws Exception {
        answer(500, "{}");
        reporter.reportPrice("0.99", "usd", "order-1", "coins_small");

        JSONObject record = takeRecord("order_id", "order-1");
        assertEquals("iap", record.getString("event_name"));
        assertEquals("0.99", record.getString("prices"));
        long end = System.currentTimeMillis() + 5000;
        while (!kept("order-1") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(kept("order-1"));
    }

    private boolean kept(String orderId) {
        synchronized (reporter.pendingLogs) {
            return reporter.pendingLogs.stream().anyMatch(log -> log.contains(orderId));
        }
    }
}
