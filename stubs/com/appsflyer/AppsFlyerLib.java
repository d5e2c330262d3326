// Stand-in for the AppsFlyer SDK (the AppsFlyer service is not part of this project): what the
// service would receive is written to the log under "AppsFlyer". No attribution server answers,
// so the conversion listener is never called.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        Log.i("AppsFlyer", "init " + devKey + " " + context.getPackageName() + " listener " + (listener != null));
        return this;
    }

    public void start(Context context) {
        Log.i("AppsFlyer", "start " + context.getPackageName());
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "logEvent " + eventName + " " + eventValues);
    }
}
