/*
 * Hands a parsed verifications list to a Wrapper builder and appends the result's errors to a
 * shared list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

/**
 * The result type is the raw List, so the element type is not checked at compile time when the
 * list reaches setAdVerifications.
 */
public final class WrapperAdVerificationsConsumer implements NonNullConsumer<ParseResult<List>> {
    @NonNull
    public final Wrapper.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public WrapperAdVerificationsConsumer(@NonNull Wrapper.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<List> result) {
        // The builder is touched only for a non-null list, so a failed parse leaves any
        // verifications already set unchanged.
        Objects.onNotNull(result.value, builder::setAdVerifications);
        errors.addAll(result.errors);
    }
}
