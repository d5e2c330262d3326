// Stand-in for the Smaato SDK's VideoPlayerView (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

/**
 * Video frame with a progress bar and a mute button that shows the muted state as selected.
 */
class VideoPlayerView extends FrameLayout {

    final ProgressBar progressBar;
    final ImageButton muteButton;
    VideoPlayerController videoPlayerController;

    VideoPlayerView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        muteButton = new ImageButton(context);
        addView(progressBar);
        addView(muteButton);
    }

    void updateProgressBar(long currentPositionMillis, long duration) {
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) currentPositionMillis);
    }

    void setVideoPlayerPresenter(VideoPlayerController controller) {
        videoPlayerController = controller;
    }

    void changeMuteIcon(boolean muted) {
        muteButton.setSelected(muted);
    }
}
