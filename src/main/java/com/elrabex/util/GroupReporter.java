package com.elrabex.util;

import android.content.Context;
import android.os.Handler;

import app.common.AppDataHelper;

/**
 * Reports the stored test group (ud_grpNm) as a custom analytics event, on the given handler.
 */
public class GroupReporter {

    public GroupReporter(final Context context, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int group = AppDataHelper.getInt("ud_grpNm", 0);
                UtilInitializer.getInstance(context).logCustomEvent("ud_grpNm", String.valueOf(group));
            }
        });
    }
}
