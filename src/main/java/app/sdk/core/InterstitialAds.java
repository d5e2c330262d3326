package app.sdk.core;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Keeps one loaded interstitial; showing it on the engine's activity starts loading the next.
 */
public class InterstitialAds {

    private static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static InterstitialAds instance;
    private InterstitialAd interstitialAd = null;

    public static InterstitialAds getInstance() {
        if (instance == null) {
            instance = new InterstitialAds();
            instance.load();
        }
        return instance;
    }

    private void load() {
        InterstitialAd.load(Cocos2dxActivity.getContext(), ADMOB_INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public boolean isReady() {
        return interstitialAd != null;
    }

    public void show() {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show((Activity) Cocos2dxActivity.getContext());
        load();
    }
}
