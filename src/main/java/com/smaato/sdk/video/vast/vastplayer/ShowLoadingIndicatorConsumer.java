/*
 * Shared action that turns on the progress indicator of the VastVideoAdPlayerView it is applied
 * to, doing exactly what ShowProgressIndicatorConsumer does.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ShowLoadingIndicatorConsumer implements Consumer<VastVideoAdPlayerView> {

    public static final ShowLoadingIndicatorConsumer instance = new ShowLoadingIndicatorConsumer();

    @Override
    public void accept(VastVideoAdPlayerView vastVideoAdPlayerView) {
        vastVideoAdPlayerView.showProgressIndicator(true);
    }

    private ShowLoadingIndicatorConsumer() {
    }
}
