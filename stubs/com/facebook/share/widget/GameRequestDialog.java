// Stand-in for the Facebook SDK's game request dialog (the Facebook service is not part of this
// project): the request that would be sent is written to the log under "Facebook".
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog {
    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(GameRequestContent content) {
        Log.i("Facebook", "game request " + content.getTitle() + ": " + content.getMessage() + " from " + activity.getLocalClassName());
    }
}
