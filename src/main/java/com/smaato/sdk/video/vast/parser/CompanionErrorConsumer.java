/*
 * Wraps an exception raised while reading Companion child tags in a ParseError tagged "Companion"
 * and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public CompanionErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(
                ParseError.buildFrom("Companion", new Exception("Unable to parse tags in Companion", e)));
    }
}
