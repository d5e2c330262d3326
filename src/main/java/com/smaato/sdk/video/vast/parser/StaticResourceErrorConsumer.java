/*
 * Wraps an exception from reading the StaticResource URI in a ParseError tagged "StaticResource"
 * and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class StaticResourceErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public StaticResourceErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("StaticResource", new Exception("Unable to parse StaticResource uri", e)));
    }
}
