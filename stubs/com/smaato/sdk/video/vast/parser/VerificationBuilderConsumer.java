// Stand-in for the Smaato SDK's VerificationBuilderConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.ViewableImpression;

import java.util.List;

/**
 * Sets a parsed ViewableImpression on the Verification builder; a null value leaves the builder
 * as it was. The errors are merged either way.
 */
public final class VerificationBuilderConsumer implements Consumer<ParseResult<ViewableImpression>> {

    public final Verification.Builder verificationBuilder;
    public final List<ParseError> errors;

    public VerificationBuilderConsumer(Verification.Builder verificationBuilder, List<ParseError> errors) {
        this.verificationBuilder = verificationBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<ViewableImpression> result) {
        Objects.onNotNull(result.value, verificationBuilder::setViewableImpression);
        errors.addAll(result.errors);
    }
}
