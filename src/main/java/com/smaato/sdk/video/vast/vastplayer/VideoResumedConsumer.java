/*
 * Shared handler applied to the controller listener when playback resumes. It casts the listener
 * to VastVideoPlayerPresenter.ControllerListenerImpl, logs the resume, feeds RESUME to the
 * presenter's state machine and then notifies the player model. Any other listener type fails the
 * cast.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

public final class VideoResumedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    public static final VideoResumedConsumer instance = new VideoResumedConsumer();

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onVideoResumed");
        castedListener.presenter.vastVideoPlayerStateMachine.onEvent(PresenterEvent.RESUME);
        castedListener.presenter.videoPlayerModel.onVideoResumed();
    }

    private VideoResumedConsumer() {
    }
}
