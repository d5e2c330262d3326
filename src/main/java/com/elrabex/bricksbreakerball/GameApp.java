/*
 * Application subclass that sets up the process-wide SDKs at startup. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate stores the instance statically and starts Facebook. If
 * no context is held yet, it fills AppContextHolder and the channel and download storage. When
 * ChannelConfig is enabled, it starts AppsFlyer attribution, a background GAID and first-enter
 * report, app data storage, and the first-open timestamp. The conversion listener copies
 * attribution data into AppDataHelper and then triggers a channel report.
 */
package com.elrabex.bricksbreakerball;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import app.storage.ApkDownloadStorage;
import app.storage.ChannelConfig;
import app.common.AppDataHelper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.elrabex.util.AppContextHolder;
import com.elrabex.util.FirehoseReporter;
import com.elrabex.util.UtilInitializer;

import java.util.Map;

import org.json.JSONObject;

public class GameApp extends Application {

    public static Application mApplication = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext so classes in secondary dex files resolve before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mApplication = this;
        FacebookSdk.sdkInitialize(getApplicationContext(), null);

        // Context holder, channel config and download storage are set up only when no context has
        // been stored yet.
        if (AppContextHolder.context == null) {
            Context context = getApplicationContext();

            AppContextHolder.context = context;
            try {
                // Any exception here, such as an absent meta-data bundle, is printed and startup
                // continues.
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_META_DATA);

                boolean flag = info.metaData.getBoolean("SET_PROMOTION_LOG");
            } catch (Exception e) {
                e.printStackTrace();
            }

            ChannelConfig.init(this);
            ApkDownloadStorage.init(this);
        }

        AppEventsLogger.activateApp(this);

        /*SDK初始化*/
        UtilInitializer.getInstance(this);
        if (ChannelConfig.isEnabled()) {
            initAppsFlyer();

            // The GAID lookup runs off the main thread; its failures are ignored so
            // reportFirstEnter still runs afterwards on the same thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        NetworkJNI.initGaidThread(GameApp.this);
                    } catch (Exception ignored) {
                    }
                    FirehoseReporter.getInstance().reportFirstEnter();
                }
            }).start();

            AppDataHelper.init(this);

            // A value of 0 means no first-open time has been recorded yet, so only the earliest
            // launch's timestamp is kept.
            if (AppDataHelper.getLong("app_open", 0L) == 0L) {
                AppDataHelper.putLong("app_open", System.currentTimeMillis());
            }

            FirehoseReporter.getInstance().init(this);
        }
    }

    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", listener, getApplicationContext());
        AppsFlyerLib.getInstance().start(this);
    }


    AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            JSONObject jsonObj = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // The value under "af_status" is stored as "media_source", and the value under
                // "media_source" is stored as "af_channel".
                if ("af_status".equals(entry.getKey())) {
                    AppDataHelper.putString("media_source", (String) entry.getValue());
                }
                try {
                    // A failing put is swallowed so one entry cannot stop the loop.
                    jsonObj.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                }
                if ("media_source".equals(entry.getKey())) {
                    AppDataHelper.putString("af_channel", (String) entry.getValue());
                }
            }
            // Written after the loop so the stored JSON holds every entry, then reported.
            AppDataHelper.putString("appsflyer", jsonObj.toString());
            FirehoseReporter.getInstance().reportChannel();
        }

        // Failure and deep-link callbacks do nothing, so previously stored attribution values stay
        // unchanged.
        @Override
        public void onConversionDataFail(String s) {

        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
        }

        @Override
        public void onAttributionFailure(String s) {

        }
    };
}
