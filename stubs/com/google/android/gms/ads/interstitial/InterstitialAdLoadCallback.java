// Stand-in for Google Mobile Ads' interstitial load callback (the ad service is not part of this
// project).
package com.google.android.gms.ads.interstitial;

/**
 * Loads never fail in this stub, so unlike the SDK's callback it has no failure method.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
