/*
 * Appends each parsed value of type T to a caller-owned list and its errors to another, for
 * elements that can repeat.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class NonNullValueCollector<T> implements NonNullConsumer<ParseResult<T>> {
    @NonNull
    public final List<T> values;
    @NonNull
    public final List<ParseError> errors;

    public NonNullValueCollector(@NonNull List<T> values, @NonNull List<ParseError> errors) {
        this.values = values;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<T> result) {
        // The value goes through Objects.onNotNull rather than straight to add, so a null is left
        // out of values, while errors are copied in either case.
        Objects.onNotNull(result.value, values::add);
        errors.addAll(result.errors);
    }
}
