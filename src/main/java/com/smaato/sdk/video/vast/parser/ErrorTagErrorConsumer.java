/*
 * Wraps an exception from reading an Error tag's value into a ParseError tagged "Error", keeping
 * the exception as its cause, and appends it to a shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ErrorTagErrorConsumer implements Consumer<Exception> {
    @NonNull
    public final List<ParseError> errors;

    public ErrorTagErrorConsumer(@NonNull List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull Exception exception) {
        errors.add(ParseError.buildFrom("Error", new Exception("Unable to parse Error value", exception)));
    }
}
