// Stand-in for the Smaato SDK's HTMLResourceConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Records a failed HTMLResource value as a ParseError, wrapping the original exception.
 */
public final class HTMLResourceConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public HTMLResourceConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("HTMLResource", new Exception("Unable to parse HTMLResource value", e)));
    }
}
