// Stand-in for the Smaato SDK's VideoCompletedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays the completed callback to the presenter: logs it and moves the state machine with VIDEO_COMPLETED. The listener must be a ControllerListenerImpl.
 */
final class VideoCompletedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    static final VideoCompletedConsumer instance = new VideoCompletedConsumer();

    private VideoCompletedConsumer() {
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onVideoCompleted");
        castedListener.presenter.vastVideoPlayerStateMachine.onEvent(PresenterEvent.VIDEO_COMPLETED);
    }
}
