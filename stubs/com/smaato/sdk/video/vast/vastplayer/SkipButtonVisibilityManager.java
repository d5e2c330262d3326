// Stand-in for the Smaato SDK's SkipButtonVisibilityManager (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

/**
 * The stand-in's VideoPlayerView has no skip button, so progress changes nothing.
 */
class SkipButtonVisibilityManager {

    static SkipButtonVisibilityManager create(VideoSettings videoSettings) {
        return new SkipButtonVisibilityManager();
    }

    void onProgressChange(long currentPositionMillis, VideoPlayerView videoPlayerView) {
    }
}
