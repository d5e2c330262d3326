/*
 * Reports a JavaScript confirm dialog as an ad violation with an empty url; it holds no state, so
 * a single shared instance serves.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsConfirmDialogConsumer implements Consumer<RichMediaWebView.Callback> {

    public static final JsConfirmDialogConsumer INSTANCE = new JsConfirmDialogConsumer();

    private JsConfirmDialogConsumer() {
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onAdViolation("JS_CONFIRM_DIALOG", "");
    }
}
