/*
 * Wraps an exception from reading the IconViewTracking value in a ParseError tagged
 * "IconViewTracking" and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconViewTrackingErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public IconViewTrackingErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("IconViewTracking", new Exception("Unable to parse IconViewTracking value", e)));
    }
}
