// Stand-in for the Mintegral SDK's NativeTrackingHelper (the SDK itself is not part of this project).
package com.mbridge.msdk.mbnative.tracking;

import android.content.Context;
import android.util.Log;

import com.mbridge.msdk.foundation.entity.CampaignEx;

/**
 * Logs each impression and keeps the last one in lastImpression; nothing is sent anywhere.
 */
public class NativeTrackingHelper {

    private static final String TAG = "NativeTrackingHelper";

    public static volatile Impression lastImpression;

    public static void trackImpression(CampaignEx campaign, String placementId, String unitId, Context context) {
        Log.d(TAG, "trackImpression placementId=" + placementId + " unitId=" + unitId);
        lastImpression = new Impression(campaign, placementId, unitId, context);
    }

    public static final class Impression {
        public final CampaignEx campaign;
        public final String placementId;
        public final String unitId;
        public final Context context;

        Impression(CampaignEx campaign, String placementId, String unitId, Context context) {
            this.campaign = campaign;
            this.placementId = placementId;
            this.unitId = unitId;
            this.context = context;
        }
    }
}
