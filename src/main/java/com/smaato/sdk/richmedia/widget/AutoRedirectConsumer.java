/*
 * Reports an automatic redirect to a web view callback as an ad violation named AUTO_REDIRECT,
 * carrying the url fixed at construction.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AutoRedirectConsumer implements Consumer<RichMediaWebView.Callback> {

    public final String url;

    public AutoRedirectConsumer(String url) {
        this.url = url;
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onAdViolation("AUTO_REDIRECT", url);
    }
}
