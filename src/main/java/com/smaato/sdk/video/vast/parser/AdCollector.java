/*
 * Collects each parsed Ad and its parse errors into two caller-owned lists, so many Ad elements
 * can feed the same pair of lists.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdCollector implements NonNullConsumer<ParseResult<Ad>> {
    @NonNull
    public final List<Ad> ads;
    @NonNull
    public final List<ParseError> errors;

    public AdCollector(@NonNull List<Ad> ads, @NonNull List<ParseError> errors) {
        this.ads = ads;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<Ad> result) {
        // The value is added as is, with no null check, while the errors are appended whatever the
        // value.
        ads.add(result.value);
        errors.addAll(result.errors);
    }
}
