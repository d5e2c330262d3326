// Stand-in for the Smaato SDK's ViewMuteChangedConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

final class ViewMuteChangedConsumer implements Consumer<VideoPlayerView> {

    final boolean isMuted;

    ViewMuteChangedConsumer(boolean isMuted) {
        this.isMuted = isMuted;
    }

    @Override
    public void accept(VideoPlayerView view) {
        view.changeMuteIcon(isMuted);
    }
}
