// Stand-in for the Smaato SDK's ListenerMuteChangedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Relays a mute change to the presenter's log. The listener must be a ControllerListenerImpl.
 */
final class ListenerMuteChangedConsumer implements Consumer<VideoPlayerController.ControllerListener> {

    final boolean isMuted;

    ListenerMuteChangedConsumer(boolean isMuted) {
        this.isMuted = isMuted;
    }

    @Override
    public void accept(VideoPlayerController.ControllerListener listener) {
        VastVideoPlayerPresenter.ControllerListenerImpl castedListener = (VastVideoPlayerPresenter.ControllerListenerImpl) listener;
        castedListener.presenter.logger.debug(LogDomain.VAST, "onMuteChanged: " + isMuted);
    }
}
