/*
 * Applied to a VideoPlayerController, hands it the stored Surface; the controller then starts
 * playback unless the video has already completed.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SurfaceSetConsumer implements Consumer<VideoPlayerController> {

    public final Surface surface;

    public SurfaceSetConsumer(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void accept(VideoPlayerController videoPlayerController) {
        videoPlayerController.setSurface(surface);
    }
}
