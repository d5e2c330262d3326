/*
 * Wraps an exception from reading a URI value in a ParseError tagged "uri" and appends it to the
 * shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class UriErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public UriErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("uri", new Exception("Unable to parse URI value", e)));
    }
}
