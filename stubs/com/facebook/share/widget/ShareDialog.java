// Stand-in for the Facebook SDK's share dialog (the Facebook service is not part of this project):
// the link that would be shared is written to the log under "Facebook".
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.equals(contentType);
    }

    public void show(ShareLinkContent content) {
        Log.i("Facebook", "share " + content.getContentUrl() + " from " + activity.getLocalClassName());
    }
}
