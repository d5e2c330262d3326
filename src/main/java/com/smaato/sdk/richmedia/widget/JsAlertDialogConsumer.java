/*
 * Reports a JavaScript alert dialog as an ad violation with an empty url; it holds no state, so a
 * single shared instance serves.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsAlertDialogConsumer implements Consumer<RichMediaWebView.Callback> {

    public static final JsAlertDialogConsumer INSTANCE = new JsAlertDialogConsumer();

    private JsAlertDialogConsumer() {
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onAdViolation("JS_ALERT_DIALOG", "");
    }
}
