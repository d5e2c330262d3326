// Stand-in for the Smaato SDK's VideoPlayerException (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer.exception;

public class VideoPlayerException extends Exception {

    public VideoPlayerException(String message) {
        super(message);
    }
}
