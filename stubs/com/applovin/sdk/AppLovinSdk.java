// Stand-in for the AppLovin SDK (the ad service is not part of this project).
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only logs; AppLovin opens a screen.
     */
    public void showMediationDebugger() {
        Log.i("AppLovin", "showMediationDebugger " + context.getPackageName());
    }
}
