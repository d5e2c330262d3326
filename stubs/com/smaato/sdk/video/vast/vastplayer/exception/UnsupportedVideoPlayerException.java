// Stand-in for the Smaato SDK's UnsupportedVideoPlayerException (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer.exception;

public class UnsupportedVideoPlayerException extends Exception {

    public UnsupportedVideoPlayerException(String message) {
        super(message);
    }
}
