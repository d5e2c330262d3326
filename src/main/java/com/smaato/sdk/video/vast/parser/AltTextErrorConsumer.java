/*
 * Turns an exception from AltText parsing into a ParseError tagged "AltText" and appends it to the
 * shared error list. The cause is wrapped in a new Exception.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AltTextErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public AltTextErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("AltText", new Exception("Unable to parse AltText", e)));
    }
}
