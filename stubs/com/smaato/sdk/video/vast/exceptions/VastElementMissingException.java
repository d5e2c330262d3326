// Stand-in for the Smaato SDK's VastElementMissingException (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.exceptions;

public class VastElementMissingException extends Exception {

    public VastElementMissingException(String missingElement) {
        super("Missing element: " + missingElement);
    }
}
