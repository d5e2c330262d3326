/*
 * Puts a parsed Advertiser onto an InLine builder and appends the result's errors to a shared
 * list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineAdvertiserConsumer implements NonNullConsumer<ParseResult<Advertiser>> {
    @NonNull
    public final InLine.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    public InLineAdvertiserConsumer(@NonNull InLine.Builder builder, @NonNull List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<Advertiser> result) {
        // The setter is called only for a non-null value, so a failed Advertiser leaves any
        // earlier value on the builder untouched; its errors are still recorded below.
        if (result.value != null) {
            builder.setAdvertiser(result.value);
        }
        errors.addAll(result.errors);
    }
}
