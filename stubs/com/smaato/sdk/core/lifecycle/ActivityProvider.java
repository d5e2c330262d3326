// Stand-in for the Smaato SDK's ActivityProvider (the SDK itself is not part of this project).
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

/**
 * Singleton holding the activity in front; the host sets it.
 */
public class ActivityProvider {

    private static final ActivityProvider instance = new ActivityProvider();

    private Activity currentActivity;

    public static ActivityProvider get() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
