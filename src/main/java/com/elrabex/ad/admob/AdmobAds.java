/*
 * Creates and controls two Google Mobile Ads banner views for the game activity. The standard
 * banner starts loading in the constructor. The medium-rectangle "middle" banner is loaded only
 * the first time it is shown. Every visibility change and interstitial display is posted to the
 * activity's UI thread. Interstitials go through the shared InterstitialAds singleton, and each
 * show attempt is logged to Umeng analytics together with whether an ad was ready. The screen
 * aspect-ratio check runs once per process and its result is cached in static flags.
 */
package com.elrabex.ad.admob;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.common.AppDataHelper;
import app.sdk.core.InterstitialAds;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobAds {

    private static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    private static String ADMOB_MBANNER_ID = "YOUR_ADMOB_MBANNER_ID";
    /**
     * Shared by all instances; once mHasCheckAllScreen is true, isAllScreenDevice returns
     * mIsAllScreenDevice without measuring again.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;
    private AdLoader nativeAdLoader;

    protected AdView bannerAdView = null;
    protected AdView mBannerAdView = null;
    private adListenerCallback adListenerMiddle = null;
    protected BricksBallActivity mAct = null;
    /**
     * Together with bMiddleLoaded, this gates the one-time middle-banner load in showMBanner; it
     * is set to 1 there and not reset in this class.
     */
    private int requestCount = 0;
    private boolean bMiddleLoaded = false;
    private boolean bInterAdReady = false;
    private boolean AppInstallLoaded = false;
    private boolean ContentLoaded = false;
    private boolean canShow = false;

    protected AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    public AdmobAds(BricksBallActivity activity) {
        isAllScreenDevice(activity);
        // mAct must be assigned before createAdView runs, because each AdView is built with mAct
        // as its context; isAllScreenDevice uses the activity argument instead, so it can run
        // first.
        this.mAct = activity;
        // The banner loads right away but stays GONE until showBanner(true).
        this.bannerAdView = createAdView(ADMOB_BANNER_ID, AdSize.BANNER);
        this.bannerAdView.loadAd(getAdRequest());
        // Created without a load request; the load is deferred until showMBanner(true).
        this.mBannerAdView = createAdView(ADMOB_MBANNER_ID, AdSize.MEDIUM_RECTANGLE);
        this.adListenerMiddle = null;
    }

    private AdView createAdView(String unitId, AdSize size) {
        AdView adView = new AdView(mAct);
        adView.setAdUnitId(unitId);
        adView.setAdSize(size);
        // Views start GONE so they take no layout space until shown.
        adView.setVisibility(View.GONE);
        return adView;
    }

    private boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring, so a missing WindowManager still caches false.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float shortSide;
            float longSide;
            // Sides are sorted so the ratio does not depend on orientation.
            if (point.x < point.y) {
                shortSide = point.x;
                longSide = point.y;
            } else {
                longSide = point.x;
                shortSide = point.y;
            }
            // an aspect ratio of at least 1.97 counts as a full-screen device
            if (longSide / shortSide >= 1.97F) {
                // Example: a 1080x2280 display gives 2280/1080 ≈ 2.11 and counts as full screen;
                // 1080x1920 gives about 1.78 and does not.
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    public interface adListenerCallback {
        public void adLoaded();

        public void adFailedToLoad();

        public void adLeftApplication();

        public void adClosed();

        public void adOpened();
    }

    private int getBannerType(int activityWidth, int designWidth) {
        float realHeight = mAct.getResources().getDisplayMetrics().heightPixels;
        int heightType1 = AdSize.SMART_BANNER.getHeightInPixels(mAct);
        int heightType2 = AdSize.BANNER.getHeightInPixels(mAct);

        // Example: activityWidth 80, realHeight 1600 and designWidth 800 give 160 px; if
        // SMART_BANNER measured 150 px, the result is type 1.
        float heightWithDesignWidth = activityWidth * (realHeight / designWidth);

        // Returns 1 if a smart banner fits, 2 if only a standard banner fits, and 0 otherwise.
        int bannerType = 0;//1 type1 2 type2 0 type3
        if (heightType1 <= heightWithDesignWidth) {
            bannerType = 1;
        } else if (heightType2 <= heightWithDesignWidth) {
            bannerType = 2;
        } else {
            bannerType = 0;
        }
        return bannerType;
    }

    public AdView getBannerAd() {
        return bannerAdView;
    }

    public AdView getMiddleAd() {
        return mBannerAdView;
    }

    public void showNativeAd(final int posX, final int posY, final int adWidth, final int adHeight) {
        if (!("Organic".equals(AppDataHelper.getMediaSource()))) {
            return;
        }
    }

    public void removeNativeAd() {
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void showBanner(final boolean visible) {
        if (this.mAct == null) {
            return;
        }

        this.mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The field is read when the runnable runs on the UI thread, not when showBanner
                // is called.
                AdView bannerView = bannerAdView;
                if (bannerView == null) {
                    return;
                }
                if (visible) {
                    bannerView.setVisibility(View.VISIBLE);
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }
        });
    }

    // show interstitial ad
    public void showInterstitialAd() {
        if (this.mAct == null) {
            return;
        }

        this.mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // isReady is read once, so the logged label ("true" or "false") matches whether
                // show() was attempted.
                boolean isReady = InterstitialAds.getInstance().isReady();
                if (isReady) {
                    InterstitialAds.getInstance().show();
                }
                MobclickAgent.onEvent(Cocos2dxActivity.getContext(), "Interstitial_Analysis", String.valueOf(isReady));
            }
        });
    }

    public void showMBanner(final boolean visible) {
        if (this.mAct == null) {
            return;
        }

        this.mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AdView bannerView = mBannerAdView;
                if (bannerView == null) {
                    return;
                }
                if (visible) {
                    // Only the first visible request loads the ad; the view becomes visible
                    // immediately, even before the load completes.
                    if (!bMiddleLoaded && requestCount == 0) {
                        requestCount = 1;
                        AdRequest adReq = getAdRequest();
                        mBannerAdView.loadAd(adReq);
                    }
                    mBannerAdView.setVisibility(View.VISIBLE);
                } else {
                    // Hiding does not cancel a pending load or reset requestCount.
                    bannerView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void createFullAd() {
    }

}
