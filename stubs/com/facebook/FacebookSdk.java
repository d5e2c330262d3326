// Stand-in for the Facebook SDK's entry point (the Facebook service is not part of this project).
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static Context applicationContext;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context) {
        sdkInitialize(context, null);
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context.getApplicationContext();
        Log.i("Facebook", "sdkInitialize " + applicationContext.getPackageName());
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
