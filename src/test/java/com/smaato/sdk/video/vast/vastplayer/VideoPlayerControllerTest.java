/*
 * Checks VideoPlayerController by driving it against FakePlayer, which records each volume,
 * surface and command it gets, and comparing those records with the progress strings and log
 * messages that reach the presenter's model and logger. controller() builds the controller, wraps
 * it in a presenter with a recording model and logger, and attaches a real view. player.lifecycle
 * and player.volumeListener are usable only after that registration. player, logs and progress are
 * shared by every controller built within one test.
 */
package com.smaato.sdk.video.vast.vastplayer;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.smaato.sdk.video.vast.vastplayer.exception.VideoPlayerException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerControllerTest {

    static class FakePlayer implements VideoPlayer {
        LifecycleListener lifecycle;
        OnVolumeChangeListener volumeListener;
        long position, duration;
        int ringer = RINGER_MODE_NORMAL;
        float volume;
        final List<Float> volumes = new ArrayList<>();
        final List<Object> calls = new ArrayList<>();

        FakePlayer(long duration) { this.duration = duration; }
        public void setLifecycleListener(LifecycleListener l) { lifecycle = l; }
        public void setOnVolumeChangeListener(OnVolumeChangeListener l) { volumeListener = l; }
        public long getCurrentPositionMillis() { return position; }
        public long getDuration() { return duration; }
        public int getRingerMode() { return ringer; }
        public float getCurrentVolume() { return volume; }
        /**
         * Records the value and then notifies the registered listener, so listeners also hear
         * volumes set through this call.
         */
        public void setVolume(float v) {
            volumes.add(volume = v);
            if (volumeListener != null) volumeListener.onVolumeChanged(v);
        }
        /**
         * A null surface is recorded as "no surface", so clearing it shows up in calls.
         */
        public void setSurface(Surface s) { calls.add(s == null ? "no surface" : s); }
        public void start() { calls.add("start"); }
        public void pause() { calls.add("pause"); }
        public void stop() { calls.add("stop"); }
        public void release() { calls.add("release"); }
    }

    private final FakePlayer player = new FakePlayer(10_000);
    private final List<String> logs = new ArrayList<>(), progress = new ArrayList<>();
    private VideoPlayerView view;

    private VideoPlayerController controller(boolean soundOn) {
        var c = new VideoPlayerController(player, new VideoViewResizeManager(), new SkipButtonVisibilityManager(),
                new RepeatableActionFactory(), soundOn);
        var model = new VastVideoPlayerModel(null, null, null, null, false, false, null) {
            @Override void onProgressChange(long position, long duration) { progress.add(position + "/" + duration); }
        };
        // The presenter is not kept. Only the wiring its constructor makes is needed, since
        // progress and logs fill through this model and logger.
        new VastVideoPlayerPresenter((domain, message) -> logs.add(message), model, null, null, c,
                new com.smaato.sdk.core.util.StateMachine<>());
        c.attachView(view = new VideoPlayerView(RuntimeEnvironment.getApplication()));
        return c;
    }

    @Test
    public void pollUpdatesProgressAndResetsVolumeOnRingerChangeOnlyWhenPositionMoved() {
        var c = controller(true);
        player.position = 100;
        player.lifecycle.onStarted(player);
        // Pairs are {position, ringer}, and duration grows by 1000 per poll. Poll 3 repeats 300,
        // so it adds no progress (300/13000 never appears) and its ringer change sets no volume.
        // The 0s follow the switches to vibrate and silent, and the last 1 follows the return to
        // normal.
        int[][] polls = {{200, RINGER_MODE_NORMAL}, {300, RINGER_MODE_VIBRATE}, {300, RINGER_MODE_NORMAL},
                {400, RINGER_MODE_SILENT}, {500, RINGER_MODE_NORMAL}};
        for (int[] poll : polls) {
            player.position = poll[0];
            player.ringer = poll[1];
            player.duration += 1000;
            VideoPlayerController.updateProgress(c);
        }
        assertEquals(List.of("100/10000", "200/11000", "300/12000", "400/14000", "500/15000"), progress);
        assertEquals(List.of(15_000, 500), List.of(view.progressBar.getMax(), view.progressBar.getProgress()));
        assertEquals(List.of(1f, 0f, 0f, 1f), player.volumes);
        player.position = 600;
        // A second, sound-off controller on the same player, polled once at a moved position with
        // a normal ringer, appends 0, not 1.
        VideoPlayerController.updateProgress(controller(false));
        assertEquals(List.of(1f, 0f, 0f, 1f, 0f), player.volumes);
    }

    @Test
    public void toggleMuteFlipsVolumeAndIconWithOnlyZeroAsMuted() {
        var c = controller(true);
        // Selected marks muted: the button starts selected while the fake's volume is still 0.
        assertTrue(view.muteButton.isSelected());
        c.toggleMute();
        assertFalse(view.muteButton.isSelected());
        // Any nonzero volume counts as unmuted, so toggling from 0.3 sets 0.
        player.volume = 0.3f;
        c.toggleMute();
        assertTrue(view.muteButton.isSelected());
        // A change reported by the player updates the icon without a setVolume call, so volumes
        // keeps only the two toggles.
        player.volumeListener.onVolumeChanged(0.3f);
        assertFalse(view.muteButton.isSelected());
        assertEquals(List.of(1f, 0f), player.volumes);
    }

    @Test
    public void surfaceSetStartsPlaybackUnlessCompletedClearingPausesReleaseStops() {
        var c = controller(true);
        var surface = new Surface(new SurfaceTexture(0));
        new SurfaceSetConsumer(surface).accept(c);
        new SurfaceClearConsumer(surface).accept(c);
        player.lifecycle.onError(player, new VideoPlayerException("e"));
        c.setSurface(surface);
        player.lifecycle.onCompleted(player);
        c.setSurface(surface);
        c.handleTouch(12f, 34f);
        c.release();
        // After the error, a surface still starts playback; after completion, it is only set. The
        // touch adds no player call, and release stops before releasing.
        assertEquals(List.of(surface, "start", "no surface", "pause", surface, "start", surface, "stop", "release"), player.calls);
        assertEquals(List.of("onVideoError", "onVideoCompleted", "onTouch: 12.0, 34.0", "onPlayerReleased"), logs);
    }
}
