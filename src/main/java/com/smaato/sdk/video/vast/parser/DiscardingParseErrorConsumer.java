/*
 * Accepts a ParseError and drops it, for callers that need an error consumer but keep no errors;
 * the private constructor leaves INSTANCE as the single shared object.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class DiscardingParseErrorConsumer implements Consumer<ParseError> {
    public static final DiscardingParseErrorConsumer INSTANCE = new DiscardingParseErrorConsumer();

    private DiscardingParseErrorConsumer() {}

    @Override
    public void accept(final ParseError parseError) {
        // Discard
    }
}
