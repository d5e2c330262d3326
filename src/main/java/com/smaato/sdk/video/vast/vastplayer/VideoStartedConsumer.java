/*
 * Reports the start of playback, with the captured duration and volume, to a
 * VideoAdViewFactory.VideoPlayerListener, passing the model's onVideoStartedCallback as a method
 * reference so the listener can call back into that same model.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;

public final class VideoStartedConsumer implements Consumer<VideoAdViewFactory.VideoPlayerListener> {

    public final VastVideoPlayerModel model;
    public final float duration;
    public final float volume;

    public VideoStartedConsumer(VastVideoPlayerModel model, float duration, float volume) {
        this.model = model;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public void accept(VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        videoPlayerListener.onVideoStarted(duration, volume, model::onVideoStartedCallback);
    }
}
