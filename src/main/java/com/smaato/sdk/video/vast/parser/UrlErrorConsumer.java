/*
 * Wraps an exception from reading a URL value into a ParseError tagged with the lowercase name
 * "url", keeping the exception as its cause, and appends it to a shared list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class UrlErrorConsumer implements Consumer<Exception> {
    @NonNull
    public final List<ParseError> errors;

    public UrlErrorConsumer(@NonNull List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull Exception exception) {
        errors.add(ParseError.buildFrom("url", new Exception("Unable to parse URL value", exception)));
    }
}
