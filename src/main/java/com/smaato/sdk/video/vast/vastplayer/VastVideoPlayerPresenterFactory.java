/*
 * Assembles a VastVideoPlayerPresenter in two steps. createPresenter asks the VideoPlayerLoader to
 * load a player for the scenario's media file, and the loader's callback arrives in
 * onPlayerCreated. There an exception is passed straight to the caller's callback, while a
 * controller is combined with new icon and companion presenters and a state machine built for the
 * scenario. The caller gets the result only through the callback, as an Either with the presenter
 * on the left or the exception on the right.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

class VastVideoPlayerPresenterFactory {

    @NonNull
    private final VideoPlayerLoader videoPlayerLoader;
    @NonNull
    private final CompanionPresenterFactory companionPresenterFactory;
    @NonNull
    private final IconPresenterFactory iconPresenterFactory;

    @NonNull
    private final VastVideoPlayerStateMachineFactory stateMachineFactory;

    VastVideoPlayerPresenterFactory(@NonNull VideoPlayerLoader videoPlayerLoader,
                                    @NonNull CompanionPresenterFactory companionPresenterFactory,
                                    @NonNull IconPresenterFactory iconPresenterFactory,
                                    @NonNull VastVideoPlayerStateMachineFactory stateMachineFactory) {
        this.videoPlayerLoader = Objects.requireNonNull(videoPlayerLoader);
        this.companionPresenterFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconPresenterFactory = Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
    }

    void createPresenter(@NonNull Logger logger,
                         @NonNull VastScenario vastScenario,
                         @NonNull VastVideoPlayerModel videoPlayerModel,
                         @NonNull VastErrorTracker errorTracker,
                         @NonNull NonNullConsumer<Either<VastVideoPlayerPresenter, Exception>> callback,
                         @NonNull VideoSettings videoSettings,
                         VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        // These three are checked up front because they are next used inside the load callback,
        // where a null would fail far from the caller.
        Objects.requireNonNull(logger);
        Objects.requireNonNull(videoPlayerModel);
        Objects.requireNonNull(callback);
        videoPlayerLoader.loadPlayer(logger, vastScenario.vastMediaFileScenario, errorTracker,
                eitherVideoPlayerControllerOrException -> onPlayerCreated(logger, vastScenario, videoPlayerModel, callback, eitherVideoPlayerControllerOrException),
                videoSettings,
                videoPlayerListener);
    }

    public void onPlayerCreated(Logger logger, VastScenario vastScenario, VastVideoPlayerModel videoPlayerModel, @NonNull NonNullConsumer<Either<VastVideoPlayerPresenter, Exception>> callback, Either<VideoPlayerController, Exception> eitherVideoPlayerControllerOrException) {
        // A non-null right side means loading failed, and the left side is then not read.
        Exception exception = eitherVideoPlayerControllerOrException.right();
        if (exception != null) {
            callback.accept(Either.right(exception));
        } else {
            // With no exception the left side must hold the controller; requireNonNull fails at
            // once if both sides are empty.
            VideoPlayerController videoPlayerController = Objects.requireNonNull(eitherVideoPlayerControllerOrException.left());
            // The icon presenter needs only the media-file part of the scenario, while the
            // companion presenter takes the whole scenario.
            VastElementPresenter iconPresenter = iconPresenterFactory.create(logger, vastScenario.vastMediaFileScenario);
            VastElementPresenter companionPresenter = companionPresenterFactory.create(logger, vastScenario);

            // Each presenter gets its own state machine derived from the scenario, so presenters
            // never share presenter state.
            StateMachine<PresenterEvent, PresenterState> vastVideoPlayerStateMachine = stateMachineFactory.create(vastScenario);
            callback.accept(Either.left(new VastVideoPlayerPresenter(
                    logger,
                    videoPlayerModel,
                    companionPresenter,
                    iconPresenter,
                    videoPlayerController,
                    vastVideoPlayerStateMachine
            )));
        }
    }
}
