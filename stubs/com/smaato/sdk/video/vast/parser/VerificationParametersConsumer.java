// Stand-in for the Smaato SDK's VerificationParametersConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Records a failed VerificationParameters value as a ParseError, wrapping the original exception.
 */
public final class VerificationParametersConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public VerificationParametersConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("VerificationParameters", new Exception("Unable to parse VerificationParameters value", e)));
    }
}
