// Stand-in for Google Mobile Ads' interstitial (the ad service is not part of this project): a
// load answers at once, on the main thread; what would be shown is written to the log under
// "MobileAds".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        Log.i("MobileAds", "load interstitial " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        Log.i("MobileAds", "show interstitial " + adUnitId + " on " + activity.getLocalClassName());
    }
}
