/*
 * Wraps an exception raised while reading CompanionAds child tags in a ParseError tagged
 * "CompanionAds" and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionAdsErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public CompanionAdsErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("CompanionAds", new Exception("Unable to parse tags in CompanionAds", e)));
    }
}
