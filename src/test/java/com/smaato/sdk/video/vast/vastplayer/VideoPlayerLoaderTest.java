/*
 * Checks that VastVideoPlayerPresenterFactory, with a VideoPlayerLoader resolved from a DI
 * registry, turns a prepared player into a presenter or forwards the failure. The registry holds
 * the real loader factory but a preparer that hands its fixed answer straight to the callback, so
 * the result is in hand when createPresenter returns. Every scenario declares 10000 ms. Tests vary
 * the fake player's duration, the ringer mode and the sound setting, and read the Either result,
 * the player's volumes and the error codes the tracker records.
 */
package com.smaato.sdk.video.vast.vastplayer;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;

import com.smaato.sdk.core.di.*;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory.VideoPlayerListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.*;
import com.smaato.sdk.video.vast.tracking.*;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerControllerTest.FakePlayer;
import com.smaato.sdk.video.vast.vastplayer.exception.*;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerLoaderTest {
    private final List<Integer> codes = new ArrayList<>();
    private final VastScenario scenario = new VastScenario();
    /**
     * Keeps each tracked error code in codes instead of reporting it.
     */
    private final VastErrorTracker tracker = new VastErrorTracker() {
        @Override public void track(PlayerState state) { codes.add(state.errorCode); }
    };
    private final VideoSettings settings = new VideoSettings();
    private final Logger logger = (domain, message) -> { };
    private VastVideoPlayerModel model;

    /** Presents a 10000 ms scenario through a DI-made loader whose preparer gives answer. */
    private Either<VastVideoPlayerPresenter, Exception> present(Either<VideoPlayer, Exception> answer) {
        // Cleared here so that codes holds only this call's errors when a test loops over cases.
        codes.clear();
        scenario.vastMediaFileScenario = new VastMediaFileScenario();
        scenario.vastMediaFileScenario.duration = 10_000;
        var registry = new DiRegistry();
        RepeatableActionRegistrar.instance.accept(registry);
        registry.registerFactory(VideoPlayerLoader.class, VideoPlayerLoaderFactory.instance);
        // Ignores the logger, media file and listener and answers at once, so no real media player
        // is prepared.
        registry.registerFactory(VideoPlayerPreparer.class, di -> new VideoPlayerPreparer(null) {
            @Override void prepareNewVideoPlayer(Logger l, MediaFile f, NonNullConsumer<Either<VideoPlayer, Exception>> callback,
                                                 VideoPlayerListener v) { callback.accept(answer); }
        });
        model = new VastVideoPlayerModelFactory(new LinkHandler(), new VastEventTrackerCreator(),
                new VastBeaconTrackerCreator(null, null, null), true).createModel(logger, scenario, tracker, false, null);
        List<Either<VastVideoPlayerPresenter, Exception>> got = new ArrayList<>();
        new VastVideoPlayerPresenterFactory(new DiConstructor(registry).get(VideoPlayerLoader.class), new CompanionPresenterFactory(),
                new IconPresenterFactory(), new VastVideoPlayerStateMachineFactory())
                .createPresenter(logger, scenario, model, tracker, got::add, settings, null);
        // get(0) needs the callback to have run inside createPresenter; the preparer's in-line
        // answer makes that so.
        return got.get(0);
    }

    @Test
    public void presenterIsBuiltAroundLoadedPlayerAndFactoryMadeModel() {
        var player = new FakePlayer(10_000);
        var presenter = present(Either.left(player)).left();
        // The presenter holds the very model made above, which keeps the tracker, is skippable and
        // has skip not yet available.
        assertEquals(List.of(model, tracker, true, false),
                List.of(presenter.videoPlayerModel, model.errorTracker, model.skippable, model.isSkipAvailable));
        // Resuming plays the loaded fake player, not a new one.
        presenter.videoPlayerController.resume();
        assertEquals(List.of("start"), player.calls);
    }

    @Test
    public void playerWithin3000MsIsUsedWithRingerRuleVolumeElseRejectedWith202() {
        // duration, ringer mode, sound on, expected initial volume (-1: rejected)
        long[][] cases = {{13_000, RINGER_MODE_NORMAL, 1, 1}, {7_000, RINGER_MODE_VIBRATE, 1, 0},
                {10_000, RINGER_MODE_NORMAL, 0, 0}, {13_001, RINGER_MODE_NORMAL, 1, -1}, {6_999, RINGER_MODE_NORMAL, 1, -1}};
        // Accepted durations lie within 3000 ms of the declared 10000 either way, so 7000 and
        // 13000 pass while 6999 and 13001 fail with 202. An accepted player gets exactly one
        // initial volume: 1 only with sound on and a normal ringer, otherwise 0.
        for (long[] c : cases) {
            var player = new FakePlayer(c[0]);
            player.ringer = (int) c[1];
            settings.isVideoSoundOn = c[2] == 1;
            var result = present(Either.left(player));
            // Labels each assertion with its case row.
            String at = Arrays.toString(c);
            if (c[3] >= 0) {
                assertEquals(at, List.of((float) c[3]), player.volumes);
                assertEquals(at, List.of(), codes);
                assertNotNull(at, result.left());
            } else {
                // A rejected player yields no presenter, and its volumes are not checked.
                assertNull(at, result.left());
                assertEquals(at, List.of(202), codes);
            }
        }
    }

    @Test
    public void prepareFailureIsForwardedUnchangedWith405Or400() {
        Exception[] failures = {new UnsupportedVideoPlayerException("u"), new MalformedVideoPlayerException("m"), new IOException()};
        int[] expected = {405, 405, 400};
        for (int i = 0; i < failures.length; i++) {
            // The preparer's exception reaches the callback as the same instance. The two player
            // exceptions are tracked as 405 and the IOException as 400.
            assertSame(failures[i], present(Either.right(failures[i])).right());
            assertEquals(failures[i].toString(), List.of(expected[i]), codes);
        }
    }
}
