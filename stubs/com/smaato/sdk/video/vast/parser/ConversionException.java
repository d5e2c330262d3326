// Stand-in for the Smaato SDK's ConversionException (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

public class ConversionException extends Exception {

    public ConversionException(String message) {
        super(message);
    }
}
