/*
 * Carries one playback position in milliseconds and a duration to the presenter's player model;
 * the listener must be a VastVideoPlayerPresenter.ControllerListenerImpl, or the cast throws
 * ClassCastException.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressUpdateConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    public final long position;
    public final long duration;

    public ProgressUpdateConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        ((VastVideoPlayerPresenter.ControllerListenerImpl) listener).presenter.videoPlayerModel.onProgressChange(position, duration);
    }
}
