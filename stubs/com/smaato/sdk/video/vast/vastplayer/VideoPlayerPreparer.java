// Stand-in for the Smaato SDK's VideoPlayerPreparer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

/**
 * The SDK's media player is not part of this project, so the stand-in reports every media file
 * as unsupported through the callback.
 */
class VideoPlayerPreparer {

    final VideoPlayerCreator videoPlayerCreator;

    VideoPlayerPreparer(VideoPlayerCreator videoPlayerCreator) {
        this.videoPlayerCreator = videoPlayerCreator;
    }

    void prepareNewVideoPlayer(Logger logger, MediaFile mediaFile,
                               NonNullConsumer<Either<VideoPlayer, Exception>> callback,
                               VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        callback.accept(Either.right(new UnsupportedVideoPlayerException("No video player in this build")));
    }
}
