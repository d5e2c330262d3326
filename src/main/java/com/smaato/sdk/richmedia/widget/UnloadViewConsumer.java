/*
 * Ignores the value it receives and asks the stored callback to unload the stored ad content view,
 * so it fits anywhere a Consumer of Whatever is expected.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class UnloadViewConsumer implements Consumer<Whatever> {

    public final RichMediaAdContentView adContentView;
    public final RichMediaAdContentView.Callback callback;

    public UnloadViewConsumer(RichMediaAdContentView adContentView,
                              RichMediaAdContentView.Callback callback) {
        this.adContentView = adContentView;
        this.callback = callback;
    }

    @Override
    public final void accept(Whatever whatever) {
        callback.onUnloadView(adContentView);
    }
}
