// Stand-in for the Smaato SDK's IFrameResourceConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Records a failed IFrameResource value as a ParseError, wrapping the original exception.
 */
public final class IFrameResourceConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public IFrameResourceConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("IFrameResource", new Exception("Unable to parse IFrameResource value", e)));
    }
}
