/*
 * Defers reporting of a known failure. It keeps an element name and its exception, and on each
 * accept builds a ParseError from them and passes it to the given sink.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ParseErrorNotifier implements Consumer<Consumer<ParseError>> {

    public final String elementName;
    public final Exception cause;

    public ParseErrorNotifier(String elementName, Exception cause) {
        this.elementName = elementName;
        this.cause = cause;
    }

    @Override
    public void accept(Consumer<ParseError> parseErrorConsumer) {
        parseErrorConsumer.accept(ParseError.buildFrom(elementName, cause));
    }
}
