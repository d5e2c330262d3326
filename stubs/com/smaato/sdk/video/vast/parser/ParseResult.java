// Stand-in for the Smaato SDK's ParseResult (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/**
 * A parsed value, null when parsing failed, and the errors met on the way.
 */
public final class ParseResult<T> {

    public final T value;
    public final List<ParseError> errors;

    private ParseResult(T value, List<ParseError> errors) {
        this.value = value;
        this.errors = errors;
    }

    public static <T> ParseResult<T> of(T value, List<ParseError> errors) {
        return new ParseResult<>(value, errors);
    }
}
