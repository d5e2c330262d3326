/*
 * Reports a JavaScript prompt dialog as an ad violation with an empty url; it holds no state, so a
 * single shared instance serves.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsPromptDialogConsumer implements Consumer<RichMediaWebView.Callback> {

    public static final JsPromptDialogConsumer INSTANCE = new JsPromptDialogConsumer();

    private JsPromptDialogConsumer() {
    }

    @Override
    public final void accept(RichMediaWebView.Callback callback) {
        callback.onAdViolation("JS_PROMPT_DIALOG", "");
    }
}
