// Stand-in for the Smaato SDK's VideoPlayerStartedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays the started callback to the presenter's log. The listener must be a
 * ControllerListenerImpl.
 */
final class VideoPlayerStartedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    final VideoPlayer videoPlayer;

    VideoPlayerStartedConsumer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onVideoStarted");
    }
}
