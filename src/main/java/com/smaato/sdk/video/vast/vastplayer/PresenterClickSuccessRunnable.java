/*
 * Runnable that reports a successful click to the presenter of the given controller listener,
 * reading that presenter only when run.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class PresenterClickSuccessRunnable implements Runnable {

    public final VastVideoPlayerPresenter.ControllerListenerImpl owner;

    public PresenterClickSuccessRunnable(VastVideoPlayerPresenter.ControllerListenerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.onClickSuccess();
    }
}
