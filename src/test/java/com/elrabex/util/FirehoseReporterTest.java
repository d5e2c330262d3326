/*
 * Checks that FirehoseReporter posts JSON records over HTTPS and keeps records whose post fails.
 * setUp turns MockWebServer into a TLS-tunnelling HTTPS proxy: the JVM's https proxy properties
 * send the reporter's connections to it as CONNECT requests. A trust store holding the server's
 * own certificate lets the TLS handshake inside the tunnel succeed. answer() sets how the server
 * replies, and takeRecord() pulls posted records in order, skipping tunnel requests and records
 * from other tests. await() and kept() poll pendingLogs and the stored state, which the reporter's
 * background threads change.
 */
package com.elrabex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppDataHelper;
import app.common.AppState;

import com.elrabex.bricksbreakerball.BricksBallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirehoseReporterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The reporter is a shared instance, so setUp empties its pendingLogs. Records from earlier
     * app starts may still be posted during a test.
     */
    private final FirehoseReporter reporter = FirehoseReporter.getInstance();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // the log server's certificate, trusted through the default trust store
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("www.game-logs.example").build();
        // true makes the server act as a tunnel proxy: it answers CONNECT, then switches to TLS
        // with this certificate.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        // A PKCS12 store holding only this certificate is written to a temp file and named through
        // the javax.net.ssl properties, making it the default trust store.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("log-server", cert.certificate());
        File store = tmp.newFile();
        try (OutputStream out = new FileOutputStream(store)) {
            trust.store(out, "test".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "test");
        server.start(InetAddress.getLoopbackAddress(), 0);
        // Routes HTTPS connections through the mock server as a proxy, so the reporter's real host
        // name appears only in the CONNECT line.
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // Holds the list's monitor while clearing it, as kept() does while reading it.
        synchronized (reporter.pendingLogs) {
            reporter.pendingLogs.clear();
        }
        // Starting the activity runs app startup, which may post records of its own; takeRecord
        // filters on a marker field for this reason.
        Robolectric.buildActivity(BricksBallActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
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
            public MockResponse peek() {
                // The server consults peek() when a tunnel opens. UPGRADE_TO_SSL_AT_END switches
                // the connection to TLS after the CONNECT reply.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return peek();
                }
                // DISCONNECT_AT_END closes the socket after each reply, so no connection is reused
                // between posts.
                return new MockResponse().setResponseCode(code).setBody(body).setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
            }
        });
    }

    /** The posted record whose field key holds value; records left by other tests are skipped. */
    private JSONObject takeRecord(String key, String value) throws Exception {
        while (true) {
            // Waits up to 30 seconds for each request.
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            if ("CONNECT".equals(request.getMethod())) {
                assertEquals("CONNECT www.game-logs.example:443 HTTP/1.1", request.getRequestLine());
                continue;
            }
            assertEquals("POST /log/android/bxb HTTP/1.1", request.getRequestLine());
            // A non-null TLS version shows the POST travelled inside the upgraded tunnel.
            assertNotNull(request.getTlsVersion());
            JSONObject record = new JSONObject(request.getBody().readUtf8());
            // optString gives an empty string for a missing key, so a record without the field
            // never matches a non-empty value.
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
        // Advances main-looper time by 5 seconds so that delayed work posted by reportFirstEnter
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        JSONObject record = takeRecord("media_source", "first-enter-test");
        assertEquals("login_in", record.getString("event_name"));
        assertEquals(AppDataHelper.getInstallTime(), record.getLong("inittime"));
        assertEquals("com.bricksball.journey.gp", record.getString("pkgname"));
        // once sent, it is no longer stored for the next start
        await(() -> !AppDataHelper.getString("log_save", "").contains("first-enter-test"));
    }

    @Test
    public void failedPostIsKeptForLater() throws Exception {
        // A 500 reply makes the post fail.
        answer(500, "{}");
        reporter.reportPrice("0.99", "usd", "order-1", "coins_small");

        JSONObject record = takeRecord("order_id", "order-1");
        assertEquals("iap", record.getString("event_name"));
        assertEquals("0.99", record.getString("prices"));
        // The failed record must remain in pendingLogs.
        await(() -> kept("order-1"));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms for up to 5 seconds, returning as soon as the condition holds. The
        // final assert makes a timeout fail the test.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean kept(String orderId) {
        synchronized (reporter.pendingLogs) {
            return reporter.pendingLogs.stream().anyMatch(log -> log.contains(orderId));
        }
    }
}
