// Stand-in for the Facebook SDK's entry point (the Facebook service is not part of this project).
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    public interface InitializeCallback {
    }

    public static void sdkInitialize(Context context) {
        sdkInitialize(context, null);
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        Log.i("Facebook", "sdkInitialize " + context.getPackageName());
    }
}
