/*
 * Forwards the stored url to a web view callback as a clicked url and, unlike UrlClickConsumer,
 * resets no clicked flag.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class UrlClickedConsumer implements Consumer<RichMediaWebView.Callback> {

    public final String url;

    public UrlClickedConsumer(String url) {
        this.url = url;
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onUrlClicked(url);
    }
}
