/*
 * Groups static hooks named after ad content view events, each taking the callback plus the
 * event's data. Every body shown is empty, so calling any of them has no effect and none of them
 * reads or calls the callback it is given.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public final class RichMediaAdContentCallbacks {

    public static void onAdViewCreated(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    public static void onAdViewAttached(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    public static void onAdViewDetached(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    /**
     * Takes only the violation name and url, with no ad content view.
     */
    public static void onAdViolation(RichMediaAdContentView.Callback callback, String violation, String url) {
    }

    public static void onAdCollapsed(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    public static void onAdFailed(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView, String reason) {
    }

    public static void onAdClosed(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    public static void onAdResized(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    public static void onAdClicked(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView, String url) {
    }

    /**
     * The focus flag is a boxed Boolean, so null is accepted as well as true and false.
     */
    public static void onAdFocusChanged(RichMediaAdContentView.Callback callback, Boolean hasWindowFocus) {
    }

    public static void onAdUnloaded(RichMediaAdContentView.Callback callback, RichMediaAdContentView adContentView) {
    }

    /**
     * The shown and hidden hooks take a plain View rather than the ad content view.
     */
    public static void onContentShown(RichMediaAdContentView.Callback callback, View view) {
    }

    public static void onContentHidden(RichMediaAdContentView.Callback callback, View view) {
    }

    /**
     * Takes the web view itself rather than the ad content view that holds it.
     */
    public static void onWebViewReady(RichMediaAdContentView.Callback callback, RichMediaWebView webView) {
    }
}
