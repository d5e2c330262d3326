/*
 * Wraps an exception from IconClicks parsing in a ParseError tagged "IconClicks" and appends it to
 * the shared error list instead of rethrowing it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconClicksErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public IconClicksErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        errors.add(ParseError.buildFrom("IconClicks", new Exception("Unable to parse IconClicks value", e)));
    }
}
