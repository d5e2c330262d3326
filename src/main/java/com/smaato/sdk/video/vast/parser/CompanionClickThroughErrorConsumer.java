/*
 * Wraps an exception from CompanionClickThrough parsing in a ParseError tagged
 * "CompanionClickThrough" and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionClickThroughErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public CompanionClickThroughErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("CompanionClickThrough", new Exception("Unable to parse CompanionClickThrough", e)));
    }
}
