// Stand-in for the Smaato SDK's VideoClickProcessor (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.VideoClicks;

class VideoClickProcessor {

    final Logger logger;
    final LinkHandler linkHandler;
    final VideoClicks videoClicks;

    VideoClickProcessor(Logger logger, LinkHandler linkHandler, VideoClicks videoClicks) {
        this.logger = logger;
        this.linkHandler = linkHandler;
        this.videoClicks = videoClicks;
    }
}
