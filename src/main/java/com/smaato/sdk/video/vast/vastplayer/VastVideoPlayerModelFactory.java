/*
 * Builds the VastVideoPlayerModel for one ad from a scenario, combining trackers made for that
 * scenario and a click processor with collaborators fixed at construction. The link handler, both
 * tracker creators and the skippable flag are shared by every model this factory makes. The
 * logger, error tracker, skip availability and player listener come with each createModel call.
 * Nothing is cached, so each call creates new trackers and a new click processor.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

class VastVideoPlayerModelFactory {

    @NonNull
    private final LinkHandler linkHandler;
    @NonNull
    private final VastEventTrackerCreator eventTrackerCreator;
    @NonNull
    private final VastBeaconTrackerCreator beaconTrackerCreator;
    /**
     * Fixed for the factory's lifetime and passed to every model, unlike isSkipAvailable, which
     * can differ from call to call.
     */
    private final boolean skippable;

    VastVideoPlayerModelFactory(@NonNull LinkHandler linkHandler,
                                @NonNull VastEventTrackerCreator eventTrackerCreator,
                                @NonNull VastBeaconTrackerCreator beaconTrackerCreator,
                                boolean skippable) {
        // Null collaborators fail here, at construction, rather than later inside createModel.
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        this.skippable = skippable;
    }

    @NonNull
    VastVideoPlayerModel createModel(@NonNull Logger logger,
                                     @NonNull VastScenario vastScenario,
                                     @NonNull VastErrorTracker errorTracker,
                                     boolean isSkipAvailable,
                                     @Nullable VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        // Click handling uses only the video clicks of the scenario's media-file part, paired with
        // the shared link handler.
        VideoClickProcessor clickProcessor = new VideoClickProcessor(logger,
                linkHandler,
                vastScenario.vastMediaFileScenario.videoClicks
        );

        VastBeaconTracker vastBeaconTracker = beaconTrackerCreator.createBeaconTracker(vastScenario);
        VastEventTracker vastEventTracker = eventTrackerCreator.createEventTracker(vastScenario);
        return new VastVideoPlayerModel(
                errorTracker,
                vastEventTracker,
                vastBeaconTracker,
                clickProcessor,
                skippable,
                isSkipAvailable,
                videoPlayerListener
        );
    }
}
