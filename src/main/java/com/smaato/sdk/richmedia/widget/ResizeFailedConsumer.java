/*
 * Passes the failure reason fixed at construction to each resize listener it is applied to.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ResizeFailedConsumer implements Consumer<ResizeManager.Listener> {

    public final String reason;

    public ResizeFailedConsumer(String reason) {
        this.reason = reason;
    }

    @Override
    public final void accept(ResizeManager.Listener listener) {
        listener.onResizeFailed(reason);
    }
}
