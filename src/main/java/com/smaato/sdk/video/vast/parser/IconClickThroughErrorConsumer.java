/*
 * Wraps an exception from reading the IconClickThrough value in a ParseError tagged
 * "IconClickThrough" and appends it to the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconClickThroughErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public IconClickThroughErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("IconClickThrough", new Exception("Unable to parse IconClickThrough value", e)));
    }
}
