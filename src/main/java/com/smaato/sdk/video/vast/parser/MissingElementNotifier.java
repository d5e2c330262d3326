/*
 * Holds a parent element name and a missing child name. Given any ParseError sink, it emits one
 * ParseError for the parent whose cause is a VastElementMissingException naming the child. Each
 * accept call builds a fresh error, so one notifier can report to several sinks.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.exceptions.VastElementMissingException;

public final class MissingElementNotifier implements Consumer<Consumer<ParseError>> {

    public final String parentElement;
    public final String missingElement;

    public MissingElementNotifier(String parentElement, String missingElement) {
        this.parentElement = parentElement;
        this.missingElement = missingElement;
    }

    @Override
    public void accept(Consumer<ParseError> parseErrorConsumer) {
        parseErrorConsumer.accept(ParseError.buildFrom(parentElement, new VastElementMissingException(missingElement)));
    }
}
