/*
 * Sets a parsed UniversalAdId on a Creative builder and appends the result's errors to a shared
 * list; CreativeTagDispatcher creates one for each UniversalAdId tag.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.UniversalAdId;

import java.util.List;

public final class UniversalAdIdConsumer implements NonNullConsumer<ParseResult<UniversalAdId>> {
    @NonNull
    public final Creative.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public UniversalAdIdConsumer(@NonNull Creative.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<UniversalAdId> result) {
        // The value is set even when null, and a second UniversalAdId tag replaces the first on
        // the builder.
        builder.setUniversalAdId(result.value);
        errors.addAll(result.errors);
    }
}
