/*
 * Takes a parsed AdParameters result, stores its value on a shared Companion builder, and appends
 * that result's errors to a shared error list that the caller owns.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class AdParametersConsumer implements NonNullConsumer<ParseResult<AdParameters>> {

    public final Companion.Builder companionBuilder;
    public final List<ParseError> errors;

    public AdParametersConsumer(Companion.Builder companionBuilder, List<ParseError> errors) {
        this.companionBuilder = companionBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<AdParameters> result) {
        // The value is set without a null check, so whatever result.value holds is passed to
        // setAdParameters, even null.
        companionBuilder.setAdParameters(result.value);
        errors.addAll(result.errors);
    }
}
