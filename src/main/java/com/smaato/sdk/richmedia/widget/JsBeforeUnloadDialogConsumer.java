/*
 * Reports a JavaScript before-unload dialog as an ad violation with an empty url; it holds no
 * state, so a single shared instance serves.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsBeforeUnloadDialogConsumer implements Consumer<RichMediaWebView.Callback> {

    public static final JsBeforeUnloadDialogConsumer INSTANCE = new JsBeforeUnloadDialogConsumer();

    private JsBeforeUnloadDialogConsumer() {
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
    }
}
