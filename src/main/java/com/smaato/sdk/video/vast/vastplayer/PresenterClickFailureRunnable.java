/*
 * Runnable that reports a failed click to the presenter of the given controller listener, reading
 * that presenter only when run.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class PresenterClickFailureRunnable implements Runnable {

    public final VastVideoPlayerPresenter.ControllerListenerImpl owner;

    public PresenterClickFailureRunnable(VastVideoPlayerPresenter.ControllerListenerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.onClickFailure();
    }
}
