/*
 * Applied to a VideoPlayerController, calls clearSurface, which removes the player's surface and
 * then pauses playback.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SurfaceClearConsumer implements Consumer<VideoPlayerController> {

    public final Surface surface;

    public SurfaceClearConsumer(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void accept(VideoPlayerController videoPlayerController) {
        videoPlayerController.clearSurface();
    }
}
