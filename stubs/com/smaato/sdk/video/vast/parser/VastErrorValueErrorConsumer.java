// Stand-in for the Smaato SDK's VastErrorValueErrorConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Records a failed Error value as a ParseError, wrapping the original exception.
 */
public final class VastErrorValueErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public VastErrorValueErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("Error", new Exception("Unable to parse Error value", e)));
    }
}
