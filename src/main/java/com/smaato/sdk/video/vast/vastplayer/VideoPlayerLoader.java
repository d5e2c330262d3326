/*
 * Turns a prepared VideoPlayer into a VideoPlayerController, or into a tracked error. loadPlayer
 * hands the scenario's media file to the VideoPlayerPreparer, whose result arrives in
 * onPlayerPrepared. There a failed preparation or a duration mismatch is reported to the error
 * tracker and to the caller as the right side of an Either. A usable player gets resize and
 * skip-button managers, an initial volume and a new controller on the left side. Each path invokes
 * the callback exactly once per prepared result.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

class VideoPlayerLoader {

    @NonNull
    private final VideoPlayerPreparer preparer;
    @NonNull
    private final RepeatableActionFactory repeatableActionFactory;

    VideoPlayerLoader(@NonNull VideoPlayerPreparer preparer,
                      @NonNull RepeatableActionFactory repeatableActionFactory,
                      boolean skippable) {
        this.repeatableActionFactory = Objects.requireNonNull(repeatableActionFactory);
        this.preparer = Objects.requireNonNull(preparer);
    }

    void loadPlayer(@NonNull Logger logger,
                    @NonNull VastMediaFileScenario scenario,
                    @NonNull VastErrorTracker errorTracker,
                    @NonNull NonNullConsumer<Either<VideoPlayerController, Exception>> callback,
                    @NonNull VideoSettings videoSettings,
                    VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        Objects.requireNonNull(logger);
        Objects.requireNonNull(callback);
        preparer.prepareNewVideoPlayer(
                logger,
                scenario.mediaFile,
                videoPlayerResult -> onPlayerPrepared(scenario, errorTracker, callback, videoSettings, videoPlayerResult),
                videoPlayerListener);
    }

    /**
     * A player whose duration differs from the scenario's by more than 3000 ms is rejected with
     * error code 202; 10000 against 12500 passes, 10000 against 13001 fails, and the prepared
     * player is then released. Initial volume follows the same rule as the controller's ringer
     * check: sound only in normal ringer mode with sound on.
     */
    public void onPlayerPrepared(VastMediaFileScenario scenario, VastErrorTracker errorTracker, NonNullConsumer<Either<VideoPlayerController, Exception>> callback, VideoSettings videoSettings, Either<VideoPlayer, Exception> videoPlayerResult) {
        MediaFile mediaFile = scenario.mediaFile;
        Exception exception = videoPlayerResult.right();
        if (exception == null) {
            // No exception means the left side must hold the player; requireNonNull fails at once
            // if both sides are empty.
            final VideoPlayer videoPlayer = Objects.requireNonNull(videoPlayerResult.left());
            if (Math.abs(videoPlayer.getDuration() - scenario.duration) > 3000) {
                errorTracker.track(new PlayerState.Builder()
                        .setErrorCode(202)
                        .build());
                videoPlayer.release();
                callback.accept(Either.right(new Exception("Video player expecting different duration")));
                // Returning here keeps a controller from being built around the rejected player.
                return;
            }

            VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
            final SkipButtonVisibilityManager skipButtonManager = SkipButtonVisibilityManager.create(videoSettings);
            // Volume is set before the controller exists, so the controller's volume listener is
            // not yet installed and this initial level reaches neither view nor listener;
            // attachView later reads the current volume for the mute icon.
            boolean unmuted = videoPlayer.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && videoSettings.isVideoSoundOn;
            videoPlayer.setVolume(unmuted ? 1 : 0);
            // The controller also gets the sound flag so its ringer check can re-apply this same
            // rule during playback.
            VideoPlayerController controller = new VideoPlayerController(videoPlayer, resizeManager, skipButtonManager, repeatableActionFactory, videoSettings.isVideoSoundOn);
            callback.accept(Either.left(controller));
        } else {
            // Map the failure type to the matching VAST error code
            try {
                // Rethrowing lets the catch clauses pick the code by type: an unsupported or
                // malformed player gives 405, and any other exception gives 400.
                throw exception;
            } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException e) {
                errorTracker.track(new PlayerState.Builder()
                        .setErrorCode(405)
                        .build());
            } catch (Exception e) {
                errorTracker.track(new PlayerState.Builder()
                        .setErrorCode(400)
                        .build());
            }
            // The original exception, not a wrapper, is passed on after tracking.
            callback.accept(Either.right(exception));
        }
    }
}
