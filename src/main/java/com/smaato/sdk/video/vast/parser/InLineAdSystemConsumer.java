/*
 * Copies a parsed AdSystem onto an InLine builder and appends the result's errors to a shared
 * list, so an InLine element's AdSystem child fills the builder in place.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineAdSystemConsumer implements NonNullConsumer<ParseResult<AdSystem>> {
    @NonNull
    public final InLine.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public InLineAdSystemConsumer(@NonNull InLine.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<AdSystem> result) {
        // No null check here: a null value is passed to setAdSystem, and a repeated AdSystem tag
        // overwrites the earlier one.
        builder.setAdSystem(result.value);
        errors.addAll(result.errors);
    }
}
