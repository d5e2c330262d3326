/*
 * Stores a parsed CompanionAds result on a Creative builder and appends its errors to a shared
 * list; the builder is filled in place, so the Creative is built from it after parsing.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CompanionAdsConsumer implements NonNullConsumer<ParseResult<CompanionAds>> {
    @NonNull
    public final Creative.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public CompanionAdsConsumer(@NonNull Creative.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<CompanionAds> result) {
        // The value is passed even when null, and a later call replaces whatever an earlier call
        // set on the builder.
        builder.setCompanionAds(result.value);
        errors.addAll(result.errors);
    }
}
