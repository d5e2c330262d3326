/*
 * Wraps an exception raised while reading tags inside a Wrapper into a ParseError tagged
 * "Wrapper", keeping the exception as its cause, and appends it to a shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class WrapperTagsErrorConsumer implements Consumer<Exception> {
    @NonNull
    public final List<ParseError> errors;

    public WrapperTagsErrorConsumer(@NonNull List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull Exception exception) {
        errors.add(ParseError.buildFrom("Wrapper", new Exception("Unable to parse tags in Wrapper", exception)));
    }
}
