/*
 * Hands an MRAID url to a web view callback together with the holder's click state.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class MraidUrlConsumer implements Consumer<RichMediaWebView.Callback> {

    public final RichMediaWebView.RichMediaWebViewClientHolder holder;
    public final String url;

    public MraidUrlConsumer(RichMediaWebView.RichMediaWebViewClientHolder holder,
                            String url) {
        this.holder = holder;
        this.url = url;
    }

    /**
     * The click state is read when accept runs, not when the consumer is built, so it reflects
     * clicks made in between.
     */
    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        // Passes the web view's clicked flag along with the MRAID url
        callback.handleMraidUrl(url, holder.wasClicked());
    }
}
