/*
 * Wraps an exception from reading the Description value in a ParseError tagged "Description" and
 * appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class DescriptionErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public DescriptionErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("Description", new Exception("Unable to parse Description value", e)));
    }
}
