// Stand-in for Umeng's analytics agent (the Umeng service is not part of this project): events are
// written to the log under "Umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    /**
     * Only writes to the log; Umeng's agent records the event for its analytics service.
     */
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Umeng", "onEvent " + eventId + " " + label);
    }
}
