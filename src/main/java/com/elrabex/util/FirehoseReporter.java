/*
 * Builds JSON event records for first entry, channel confirmation, ad impressions, native ad
 * clicks and in-app purchases, queues them, and posts them one at a time from a background thread.
 * Each report method fills a record through fillCommonFields and hands its JSON to persistLog,
 * which appends it to pendingLogs under that list's lock and rewrites the whole queue into the
 * "log_save" preference. init must run first: it captures the context and device fields, restores
 * the saved queue and starts InnerReporter. Before init, records carry null device fields and
 * nothing drains the queue. The thread takes the head entry and sends it only when the active
 * network is connected; on any failure it puts the entry back through persistLog.
 */
package com.elrabex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.common.AppDataHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.NetworkJNI;
import com.elrabex.util.model.FirehosIapRecord;
import com.elrabex.util.model.FirehoseAdRecord;
import com.elrabex.util.model.FirehoseRecord;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.LinkedList;

import org.json.JSONObject;

public class FirehoseReporter {
    /**
     * Serves as both the send queue and the lock for every access to it. Entries are whole JSON
     * strings, and the head is sent first.
     */
    protected LinkedList<String> pendingLogs = new LinkedList<>();
    /**
     * Gson needs this TypeToken to read and write the generic LinkedList<String> held in
     * "log_save".
     */
    Type listType = new TypeToken<LinkedList<String>>() {
    }.getType();
    private Context context;
    private String packageName;
    private String androidId;
    private String countryCode;
    private String versionName;
    private InnerReporter reporter;

    private FirehoseReporter() {

    }

    /**
     * currenttime is read when this runs, so for reportFirstEnter it is the time the delayed task
     * fires, not the time of the call.
     */
    private void fillCommonFields(FirehoseRecord record) {
        record.app_name = "bricksBall";
        record.pkgname = packageName;
        record.android_id = androidId;
        record.gaid = NetworkJNI.getGaid();
        record.currenttime = System.currentTimeMillis();
        record.inittime = AppDataHelper.getInstallTime();
        record.appsflyer = AppDataHelper.getString("appsflyer", "");
        record.country = countryCode;
        record.version = versionName;
        record.media_source = AppDataHelper.getMediaSource();
    }

    /**
     * INSTANCE is created eagerly when the class loads, so this never returns null. init has no
     * guard, and each call to it starts another thread on the same queue.
     */
    public static FirehoseReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.androidId = BricksBallActivity.getAndroidID(this.context);
        this.versionName = NetworkJNI.getVersionName();
        TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        countryCode = manager.getNetworkCountryIso();
        // An empty saved string makes Gson return null, which the null check covers. A malformed
        // string throws and is swallowed, so the queue keeps only what it already holds. Restored
        // entries go after any entries queued before init.
        try {
            String contents = AppDataHelper.getString("log_save", "");
            LinkedList<String> list = new Gson().fromJson(contents, listType);
            if (list != null) {
                synchronized (pendingLogs) {
                    for (String log : list) {
                        pendingLogs.add(log);
                    }
                }
            }
        } catch (Exception ex) {
        }
        reporter = new InnerReporter(this);
        reporter.start();
    }

    /**
     * Empty logs are dropped. An identical JSON string already in the queue is not added again.
     * InnerReporter relies on this to put back a failed entry, which lands at the tail behind
     * newer entries. Every call rewrites the full saved list, so storage matches memory after the
     * write.
     */
    private void persistLog(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        synchronized (pendingLogs) {
            if (!pendingLogs.contains(log)) {
                pendingLogs.add(log);
            }
            String logs = new Gson().toJson(pendingLogs, listType);
            AppDataHelper.putString("log_save", logs);
        }

    }

    /**
     * If the activity or its handler is null, the event is silently dropped. Otherwise it is built
     * 5000 ms later on the handler's thread.
     */
    public void reportFirstEnter() {
        BricksBallActivity activity = BricksBallActivity.mAct;
        if (activity == null) {
            return;
        }
        Handler handler = activity.mHandler;
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FirehoseRecord record = new FirehoseRecord();
                fillCommonFields(record);
                String eventName = "";
                long count = AppDataHelper.getLong("first_log", 0);
                // Both branches give "login_in", so the "first_log" counter only records how many
                // times this has run, and the event is persisted every time.
                if (count == 0) {
                    eventName = "login_in";
                } else {
                    eventName = "login_in";
                }
                AppDataHelper.putLong("first_log", count + 1);
                if (!TextUtils.isEmpty(eventName)) {
                    record.event_name = eventName;
                    String log = new Gson().toJson(record);
                    persistLog(log);
                }
            }

        }, 5000);
    }

    public void reportChannel() {
        FirehoseRecord record = new FirehoseRecord();
        fillCommonFields(record);
        String eventName = "";
        // Logs only while the stored counter is 0, but the counter is bumped on every call after
        // the check. For example, the first call reads 0, logs and stores 1; later calls read 1 or
        // more and only increment.
        long count = AppDataHelper.getLong("channel_confirm", 0);
        if (count == 0) {
            eventName = "Channel_confirm";
        }
        if (!TextUtils.isEmpty(eventName)) {
            record.event_name = eventName;
            String log = new Gson().toJson(record);
            persistLog(log);
        }
        AppDataHelper.putLong("channel_confirm", count + 1);
    }

    /**
     * The eventName argument goes into places, while event_name is fixed to "ad_imp". ecpm and
     * currency are copied unchanged.
     */
    public void reportAdStatus(String unitId,
                               String platform,
                               String eventName,
                               double ecpm,
                               String ecpm_currency) {
        FirehoseAdRecord record = new FirehoseAdRecord();
        fillCommonFields(record);
        record.placementid = unitId;
        record.ad_platform = platform;
        record.places = eventName;
        record.event_name = "ad_imp";
        record.ecpm = ecpm;
        record.currency = ecpm_currency;
        String log = new Gson().toJson(record);
        persistLog(log);

    }



    /**
     * Same layout as reportAdStatus with event_name "native_click" and no ecpm fields.
     */
    public void reportNativeAdClick(String unitId,
                                    String platform,
                                    String eventName) {
        FirehoseAdRecord record = new FirehoseAdRecord();
        fillCommonFields(record);
        record.placementid = unitId;
        record.ad_platform = platform;
        record.places = eventName;
        record.event_name = "native_click";
        String log = new Gson().toJson(record);
        persistLog(log);

    }




    /**
     * prices is stored as the caller's string, with no parsing or currency check.
     */
    public void reportPrice(String prices,
                            String currencyCode,
                            String orderId,
                            String product_id) {
        FirehosIapRecord record = new FirehosIapRecord();
        fillCommonFields(record);
        record.prices = prices;
        record.currency_code = currencyCode;
        record.order_id = orderId;
        record.product_id = product_id;
        record.event_name = "iap";
        String log = new Gson().toJson(record);
        persistLog(log);

    }

    private static final FirehoseReporter INSTANCE = new FirehoseReporter();

    /**
     * A non-static inner class, so pendingLogs and listType come from the enclosing instance
     * directly, while context is read through the reporter field. When built by init, both refer
     * to the same singleton.
     */
    public class InnerReporter extends Thread {
        /**
         * Holds the entry currently in flight; an empty string means nothing was taken this pass.
         */
        private String mContent = "";
        private FirehoseReporter reporter;
        public final MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        public InnerReporter(FirehoseReporter reporter) {
            this.reporter = reporter;
        }

        private void saveContent(String content) {
            reporter.persistLog(content);
        }

        @Override
        public void run() {
            while (true) {
                try {

                    // The head is taken and removed under the lock so a concurrent persistLog
                    // cannot interleave. All network work below runs outside the lock.
                    synchronized (pendingLogs) {
                        if (pendingLogs.size() > 0) {
                            mContent = pendingLogs.get(0);
                            pendingLogs.remove(0);
                        }
                    }
                    // Each pass waits 1 s before sending and 10 s after, so at most about one
                    // entry goes out every 11 s, plus request time.
                    Thread.sleep(1000);
                    if (!TextUtils.isEmpty(mContent)) {
                        Context ctx = reporter.context;
                        // A send happens only when an active network exists and is available and
                        // connected. A null context, a null service or any exception counts as
                        // offline.
                        boolean enable = true;
                        if (ctx == null) {
                            enable = false;
                        } else {
                            try {
                                ConnectivityManager connMgr = (ConnectivityManager)
                                        ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                                if (connMgr == null) {
                                    enable = false;
                                } else {
                                    NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
                                    if (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) {
                                        enable = true;
                                    } else {
                                        enable = false;
                                    }
                                }
                            } catch (Exception e) {
                                enable = false;
                            }
                        }
                        if (enable) {
                            OkHttpClient client = new OkHttpClient();
                            RequestBody body = RequestBody.create(JSON, mContent);
                            Request request = new Request.Builder().url("https://www.game-logs.example/log/android/bxb").method("POST", body).build();
                            Response response = client.newCall(request).execute();
                            // A non-2xx reply puts the entry back at the tail. On success the
                            // entry is already gone from memory, so the saved copy is rewritten to
                            // drop it too.
                            if (!response.isSuccessful()) {
                                saveContent(mContent);
                            } else {
                                synchronized (pendingLogs) {
                                    AppDataHelper.putString("log_save", new Gson().toJson(pendingLogs, listType));
                                }
                            }
                            // The body must parse as a JSON object. If it does not, JSONException
                            // goes to the catch below, which puts mContent back into the queue.
                            // The optInt result is not used.
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            obj.optInt("code", 0);
                            mContent = "";
                            Thread.sleep(10 * 1000);
                        } else {
                            // While offline, the taken entry is re-queued and retried on a later
                            // pass.
                            if (!TextUtils.isEmpty(mContent)) {
                                saveContent(mContent);
                            }
                            Thread.sleep(10 * 1000);
                            mContent = "";
                        }
                    } else {
                        Thread.sleep(10 * 1000);
                    }

                } catch (Exception ex) {
                    // IOException from execute and parse errors land here. An empty mContent is
                    // ignored because persistLog drops empty strings.
                    saveContent(mContent);
                } finally {
                    // Clearing mContent on every pass keeps the next loop from resending an entry
                    // when the queue is empty.
                    mContent = "";
                }
            }
        }
    }
}
