// Stand-in for the Smaato SDK's ParseError (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

/**
 * One parse failure: the element it happened in and its cause.
 */
public final class ParseError {

    public final String elementName;
    public final Exception exception;

    private ParseError(String elementName, Exception exception) {
        this.elementName = elementName;
        this.exception = exception;
    }

    public static ParseError buildFrom(String elementName, Exception exception) {
        return new ParseError(elementName, exception);
    }
}
