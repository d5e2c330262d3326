/*
 * Sets a parsed AdSystem on a Wrapper builder and appends the result's errors to a shared list,
 * the Wrapper counterpart of InLineAdSystemConsumer.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperAdSystemConsumer implements NonNullConsumer<ParseResult<AdSystem>> {
    @NonNull
    public final Wrapper.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public WrapperAdSystemConsumer(@NonNull Wrapper.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<AdSystem> result) {
        // The value goes to the builder without a null check, and a repeated AdSystem tag
        // overwrites the earlier one.
        builder.setAdSystem(result.value);
        errors.addAll(result.errors);
    }
}
