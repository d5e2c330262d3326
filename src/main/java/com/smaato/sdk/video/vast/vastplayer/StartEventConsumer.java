/*
 * Captures a duration and a volume and, when applied to a VastVideoPlayer.EventListener, reports
 * the start of playback to it with those two values.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class StartEventConsumer implements Consumer<VastVideoPlayer.EventListener> {

    public final float duration;
    public final float volume;

    public StartEventConsumer(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public void accept(VastVideoPlayer.EventListener eventListener) {
        eventListener.onStart(duration, volume);
    }
}
