// Stand-in for the Smaato SDK's VideoPausedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays the paused callback to the presenter's log. The listener must be a ControllerListenerImpl.
 */
final class VideoPausedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    static final VideoPausedConsumer instance = new VideoPausedConsumer();

    private VideoPausedConsumer() {
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onVideoPaused");
    }
}
