/*
 * Applied to a VideoPlayerController, passes on only the x and y coordinates of the captured
 * MotionEvent, which the controller forwards to its listener if one is set.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.fi.Consumer;

public final class TouchEventConsumer implements Consumer<VideoPlayerController> {

    public final MotionEvent event;

    public TouchEventConsumer(MotionEvent event) {
        this.event = event;
    }

    @Override
    public void accept(VideoPlayerController videoPlayerController) {
        videoPlayerController.handleTouch(event.getX(), event.getY());
    }
}
