// Stand-in for the Smaato SDK's VastVideoPlayerPresenter (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Listens to the controller through a ControllerListenerImpl, set on construction.
 */
class VastVideoPlayerPresenter {

    Logger logger;
    VastVideoPlayerModel videoPlayerModel;
    VastElementPresenter companionPresenter;
    VastElementPresenter iconPresenter;
    VideoPlayerController videoPlayerController;
    StateMachine<PresenterEvent, PresenterState> vastVideoPlayerStateMachine;

    VastVideoPlayerPresenter(Logger logger, VastVideoPlayerModel videoPlayerModel,
                             VastElementPresenter companionPresenter,
                             VastElementPresenter iconPresenter,
                             VideoPlayerController videoPlayerController,
                             StateMachine<PresenterEvent, PresenterState> vastVideoPlayerStateMachine) {
        this.logger = logger;
        this.videoPlayerModel = videoPlayerModel;
        this.companionPresenter = companionPresenter;
        this.iconPresenter = iconPresenter;
        this.videoPlayerController = videoPlayerController;
        this.vastVideoPlayerStateMachine = vastVideoPlayerStateMachine;
        videoPlayerController.setListener(new ControllerListenerImpl(this));
    }

    void onClickSuccess() {
        logger.debug(LogDomain.VAST, "onClickSuccess");
        vastVideoPlayerStateMachine.onEvent(PresenterEvent.CLICKED);
    }

    void onClickFailure() {
        logger.debug(LogDomain.VAST, "onClickFailure");
    }

    static class ControllerListenerImpl implements VideoPlayerController.ControllerListener {

        VastVideoPlayerPresenter presenter;

        ControllerListenerImpl(VastVideoPlayerPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
