/*
 * Wraps a VideoPlayer and relays its lifecycle, volume and progress to an optional listener and a
 * weakly held view. The constructor installs a lifecycle listener that starts a repeating poll on
 * start or resume and stops it on pause, completion, error, stop or reset. Each tick runs
 * updateProgress, which pushes position changes to the listener, progress bar and skip button
 * manager and re-applies volume after ringer changes. The view is held only through a
 * WeakReference, and attachView, detachView, destroy and release replace or clear it.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.media.AudioManager;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;
import com.smaato.sdk.video.vast.vastplayer.exception.VideoPlayerException;

import java.lang.ref.WeakReference;

class VideoPlayerController {

    @NonNull
    private final VideoPlayer player;
    @NonNull
    private final VideoViewResizeManager resizeManager;
    @NonNull
    private final SkipButtonVisibilityManager skipButtonManager;
    @NonNull
    private final RepeatableAction repeatableAction;
    /**
     * Starts empty so viewRef.get() can be called before attachView; it returns null until a view
     * is attached.
     */
    @NonNull
    private WeakReference<VideoPlayerView> viewRef = new WeakReference<>(null);

    @Nullable
    private ControllerListener listener;
    /**
     * Position seen on the previous tick; a tick at the same position does nothing at all, so
     * ringer checks and progress updates happen only while the position moves.
     */
    private long lastPositionMillis;
    /**
     * Set once playback completes and never reset here, so a later setSurface attaches the surface
     * without restarting the video.
     */
    private boolean completed = false;
    private boolean videoSoundOn;
    /**
     * Starts at 0, the value of AudioManager.RINGER_MODE_SILENT, so on the first moving tick
     * volume is re-applied unless the device is silent.
     */
    private int lastRingerMode;

    VideoPlayerController(@NonNull VideoPlayer player,
                          @NonNull VideoViewResizeManager resizeManager,
                          @NonNull SkipButtonVisibilityManager skipButtonManager,
                          @NonNull RepeatableActionFactory repeatableActionFactory,
                          boolean videoSoundOn) {
        this.player = Objects.requireNonNull(player);
        this.resizeManager = Objects.requireNonNull(resizeManager);
        this.skipButtonManager = Objects.requireNonNull(skipButtonManager);
        this.repeatableAction = Objects.requireNonNull(repeatableActionFactory.createRepeatableAction(() -> updateProgress(VideoPlayerController.this)));
        this.videoSoundOn = videoSoundOn;

        player.setLifecycleListener(new VideoPlayer.LifecycleListener() {

            @Override
            public void onStarted(@NonNull VideoPlayer videoPlayer) {
                repeatableAction.start();
                Objects.onNotNull(listener, new VideoPlayerStartedConsumer(videoPlayer));
            }

            @Override
            public void onSeekComplete(@NonNull VideoPlayer videoPlayer) {
            }

            @Override
            public void onStopped(@NonNull VideoPlayer videoPlayer) {
                repeatableAction.stop();
            }

            @Override
            public void onCompleted(@NonNull VideoPlayer videoPlayer) {
                // The listener is notified first, then polling stops and completion is recorded,
                // which blocks a restart in setSurface.
                Objects.onNotNull(listener, VideoCompletedConsumer.instance);
                repeatableAction.stop();
                completed = true;
            }

            @Override
            public void onResumed(@NonNull VideoPlayer videoPlayer) {
                repeatableAction.start();
                Objects.onNotNull(listener, VideoResumedConsumer.instance);
            }

            @Override
            public void onPaused(@NonNull VideoPlayer videoPlayer) {
                Objects.onNotNull(listener, VideoPausedConsumer.instance);
                repeatableAction.stop();
            }

            @Override
            public void onError(@NonNull VideoPlayer videoPlayer, @NonNull VideoPlayerException e) {
                Objects.onNotNull(listener, VideoErrorConsumer.instance);
                repeatableAction.stop();
            }

            @Override
            public void onReleased(@NonNull VideoPlayer videoPlayer) {

            }

            @Override
            public void onReset(@NonNull VideoPlayer videoPlayer) {
                repeatableAction.stop();
            }
        });

        player.setOnVolumeChangeListener(newVolume -> handleVolumeChange(this, newVolume));
    }

    public static void updateProgress(VideoPlayerController videoPlayerController) {
        long currentPositionMillis = videoPlayerController.player.getCurrentPositionMillis();
        // For example, ticks reading 1200, 1200 and 1450 ms produce updates only for 1200 and
        // 1450; a paused or stalled player sends nothing.
        if (currentPositionMillis != videoPlayerController.lastPositionMillis) {
            videoPlayerController.lastPositionMillis = currentPositionMillis;
            final long duration = videoPlayerController.player.getDuration();

            // Re-apply the volume whenever the device ringer mode has changed
            if (videoPlayerController.lastRingerMode != videoPlayerController.player.getRingerMode()) {
                // Vibrate or silent mode forces volume 0 even when videoSoundOn is true.
                boolean unmuted = videoPlayerController.player.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && videoPlayerController.videoSoundOn;
                videoPlayerController.player.setVolume(unmuted ? 1 : 0);
            }
            videoPlayerController.lastRingerMode = videoPlayerController.player.getRingerMode();

            Objects.onNotNull(videoPlayerController.listener, new ProgressUpdateConsumer(currentPositionMillis, duration));
            // If the view was collected or detached, the progress bar and skip button are skipped,
            // while the listener has already had the update.
            Objects.onNotNull(videoPlayerController.viewRef.get(), videoView -> {
                videoView.updateProgressBar(currentPositionMillis, duration);
                videoPlayerController.skipButtonManager.onProgressChange(currentPositionMillis, videoView);
            });
        }
    }

    public static void handleVolumeChange(VideoPlayerController videoPlayerController, float newVolume) {
        // Only an exact 0 counts as muted; a volume such as 0.3 shows as unmuted.
        final boolean isMuted = newVolume == 0;
        Objects.onNotNull(videoPlayerController.viewRef.get(), new ViewMuteChangedConsumer(isMuted));
        Objects.onNotNull(videoPlayerController.listener, new ListenerMuteChangedConsumer(isMuted));
    }

    void attachView(@NonNull VideoPlayerView videoPlayerView) {
        viewRef = new WeakReference<>(videoPlayerView);
        videoPlayerView.setVideoPlayerPresenter(this);
        videoPlayerView.changeMuteIcon(player.getCurrentVolume() == 0f);
    }

    void destroy() {
        viewRef.clear();
        player.stop();
        player.release();
    }

    void detachView() {
        viewRef.clear();
    }

    void toggleMute() {
        boolean isMuted = player.getCurrentVolume() == 0f;
        // Only exact 0 counts as muted here, so 0.5 goes to 0 and 0 goes to full volume 1.
        player.setVolume(isMuted ? 1f : 0f);
    }

    void release() {
        Objects.onNotNull(listener, PlayerReleasedConsumer.instance);
        viewRef.clear();
        player.stop();
        player.release();
    }

    void setSurface(@NonNull Surface surface) {
        player.setSurface(surface);
        // Attaching a surface starts or resumes playback unless the video already completed, so
        // showing a finished video again leaves it stopped.
        if (!completed) {
            player.start();
        }
    }

    void clearSurface() {
        player.setSurface(null);
        player.pause();
    }

    void handleTouch(float x, float y) {
        Objects.onNotNull(listener, new ListenerTouchConsumer(x, y));
    }

    void resizeView(@NonNull VideoPlayerView videoPlayerView, int width, int height) {
        resizeManager.resizeToContainerSizes(videoPlayerView, width, height);
    }

    void pause() {
        player.pause();
    }

    void resume() {
        player.start();
    }

    void setListener(@Nullable ControllerListener listener) {
        this.listener = listener;
    }

    interface ControllerListener {

    }
}
