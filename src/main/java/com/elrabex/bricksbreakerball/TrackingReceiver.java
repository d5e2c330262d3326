/*
 * Handles install-referrer broadcasts. The referrer is URL-decoded, split into key=value pairs for
 * buildTrackingId, and the decoded string is then stored through AppDataHelper.
 */
package com.elrabex.bricksbreakerball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.AppDataHelper;

import java.net.URLDecoder;
import java.util.HashMap;

public class TrackingReceiver extends BroadcastReceiver {
    /**
     * Joins pid with af_sub1 and af_sub2 using '#', skipping any that are empty or the literal
     * "null"; for example, pid=x and af_sub1=y give "x#y".
     */
    private void buildTrackingId(HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        builder.append(params.get("pid"));
        String af_sub1 = params.get("af_sub1");
        if (!TextUtils.isEmpty(af_sub1) && !af_sub1.equalsIgnoreCase("null")) {
            builder.append("#");
            builder.append(af_sub1);
        }
        String af_sub2 = params.get("af_sub2");
        if (!TextUtils.isEmpty(af_sub2) && !af_sub2.equalsIgnoreCase("null")) {
            builder.append("#").append(af_sub2);
        }
    }

    public void onReceive(Context context, Intent intent) {
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            String referrer = intent.getStringExtra("referrer");
            if (!TextUtils.isEmpty(referrer)) {
                try {
                    String str = URLDecoder.decode(referrer, "GBK");
                    String[] params = str.split("&");
                    if (params != null && params.length > 0) {
                        HashMap<String, String> paramsMap = new HashMap<>(params.length);
                        for (String splitString : params) {
                            // Entries without a value are dropped, and only the first two parts
                            // are kept, so "a=b=c" maps a to b.
                            String[] kv = splitString.split("=");
                            if (kv.length > 1) {
                                paramsMap.put(kv[0], kv[1]);
                            }
                        }
                        buildTrackingId(paramsMap);
                    }
                    // The decoded text is turned back into GBK bytes and read as UTF-8 before it
                    // is stored.
                    AppDataHelper.putString("appsflyer", new String(str.getBytes("GBK"), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
