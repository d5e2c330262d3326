// Stand-in for Google Mobile Ads' banner view (the ad service is not part of this project): a
// plain grey box of the ad's size; the requests it would send are written to the log under
// "MobileAds".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumWidth(adSize.getWidthInPixels(getContext()));
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    /**
     * Nothing is checked here; the SDK throws if the ad size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        Log.i("MobileAds", "loadAd " + adUnitId);
    }
}
