// Stand-in for the Smaato SDK's VideoViewResizeManager (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import android.widget.FrameLayout;

import com.smaato.sdk.video.vast.model.MediaFile;

/**
 * Sizes the video view to its container.
 */
class VideoViewResizeManager {

    static VideoViewResizeManager create(MediaFile mediaFile) {
        return new VideoViewResizeManager();
    }

    void resizeToContainerSizes(VideoPlayerView videoPlayerView, int width, int height) {
        videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
}
