/*
 * Ignores the value it receives and reports the stored ad content view as hidden to the stored
 * callback, so it fits anywhere a Consumer of Whatever is expected.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class HiddenViewConsumer implements Consumer<Whatever> {

    public final RichMediaAdContentView adContentView;
    public final RichMediaAdContentView.Callback callback;

    public HiddenViewConsumer(RichMediaAdContentView adContentView,
                              RichMediaAdContentView.Callback callback) {
        this.adContentView = adContentView;
        this.callback = callback;
    }

    @Override
    public final void accept(Whatever whatever) {
        callback.onHidden(adContentView);
    }
}
