// Stand-in for the Smaato SDK's VastVideoPlayerModel (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

/**
 * Holds what the model is built from. The SDK reports playback to its trackers here; the
 * stand-in's event methods do nothing.
 */
class VastVideoPlayerModel {

    final VastErrorTracker errorTracker;
    final VastEventTracker eventTracker;
    final VastBeaconTracker beaconTracker;
    final VideoClickProcessor clickProcessor;
    final boolean skippable;
    final boolean isSkipAvailable;
    final VideoAdViewFactory.VideoPlayerListener videoPlayerListener;

    VastVideoPlayerModel(VastErrorTracker errorTracker, VastEventTracker eventTracker,
                         VastBeaconTracker beaconTracker, VideoClickProcessor clickProcessor,
                         boolean skippable, boolean isSkipAvailable,
                         VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        this.errorTracker = errorTracker;
        this.eventTracker = eventTracker;
        this.beaconTracker = beaconTracker;
        this.clickProcessor = clickProcessor;
        this.skippable = skippable;
        this.isSkipAvailable = isSkipAvailable;
        this.videoPlayerListener = videoPlayerListener;
    }

    void onProgressChange(long currentPositionMillis, long duration) {
    }

    void onVideoResumed() {
    }

    void onVideoStartedCallback() {
    }
}
