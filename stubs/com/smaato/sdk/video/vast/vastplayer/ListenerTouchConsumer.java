// Stand-in for the Smaato SDK's ListenerTouchConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays a touch on the video, with its coordinates, to the presenter's log. The listener must be
 * a ControllerListenerImpl.
 */
final class ListenerTouchConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    final float x;
    final float y;

    ListenerTouchConsumer(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onTouch: " + x + ", " + y);
    }
}
