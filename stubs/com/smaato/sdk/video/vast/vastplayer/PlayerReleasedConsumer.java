// Stand-in for the Smaato SDK's PlayerReleasedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays the player's release to the presenter's log. The listener must be a ControllerListenerImpl.
 */
final class PlayerReleasedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    static final PlayerReleasedConsumer instance = new PlayerReleasedConsumer();

    private PlayerReleasedConsumer() {
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onPlayerReleased");
    }
}
