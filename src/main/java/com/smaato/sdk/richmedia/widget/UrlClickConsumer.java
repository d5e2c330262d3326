/*
 * Handles a clicked url by clearing the web view's clicked flag and then reporting the click to
 * the callback for the stored ad content view.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class UrlClickConsumer implements Consumer<String> {

    public final RichMediaAdContentView adContentView;

    public final RichMediaWebView webView;

    public final RichMediaAdContentView.Callback callback;

    public UrlClickConsumer(RichMediaAdContentView adContentView,
                            RichMediaWebView webView,
                            RichMediaAdContentView.Callback callback) {
        this.adContentView = adContentView;
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public final void accept(String url) {
        // The flag is reset before the callback runs, so anything the callback triggers already
        // sees it cleared.
        webView.resetClickedFlag();
        callback.onUrlClicked(adContentView, url);
    }
}
