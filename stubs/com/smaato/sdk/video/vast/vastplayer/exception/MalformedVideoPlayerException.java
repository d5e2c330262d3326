// Stand-in for the Smaato SDK's MalformedVideoPlayerException (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer.exception;

public class MalformedVideoPlayerException extends Exception {

    public MalformedVideoPlayerException(String message) {
        super(message);
    }
}
