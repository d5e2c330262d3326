// Stand-in for the Smaato SDK's VideoErrorConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays a playback error to the presenter: logs it and moves the state machine with ERROR. The listener must be a ControllerListenerImpl.
 */
final class VideoErrorConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    static final VideoErrorConsumer instance = new VideoErrorConsumer();

    private VideoErrorConsumer() {
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onVideoError");
        castedListener.presenter.vastVideoPlayerStateMachine.onEvent(PresenterEvent.ERROR);
    }
}
