/*
 * Receives the parse result for a ViewableImpression element inside a Verification. It forwards
 * that result to a VerificationBuilderConsumer, together with the shared Verification builder and
 * error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.ViewableImpression;

import java.util.List;

public final class VerificationResultConsumer implements NonNullConsumer<ParseResult<ViewableImpression>> {

    public final Verification.Builder verificationBuilder;
    public final List<ParseError> errors;

    public VerificationResultConsumer(Verification.Builder verificationBuilder, List<ParseError> errors) {
        this.verificationBuilder = verificationBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<ViewableImpression> viewableImpressionsParseResult) {
        // The null check covers the whole ParseResult, not its value, and a new
        // VerificationBuilderConsumer is built on every call. This method never touches errors
        // itself; it only passes the list on.
        Objects.onNotNull(viewableImpressionsParseResult, new VerificationBuilderConsumer(verificationBuilder, errors));
    }
}
