/*
 * Shared action that, applied to a VastVideoAdPlayerView, makes its progress indicator visible by
 * passing true; the private constructor keeps the static instance as the only one.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ShowProgressIndicatorConsumer implements Consumer<VastVideoAdPlayerView> {

    public static final ShowProgressIndicatorConsumer instance = new ShowProgressIndicatorConsumer();

    @Override
    public void accept(VastVideoAdPlayerView vastVideoAdPlayerView) {
        vastVideoAdPlayerView.showProgressIndicator(true);
    }

    private ShowProgressIndicatorConsumer() {
    }
}
