/*
 * Ignores every ParseError passed to it, and its parameter carries no NonNull mark; the single
 * INSTANCE is the only way to obtain one.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SilentParseErrorConsumer implements Consumer<ParseError> {

    public static final SilentParseErrorConsumer INSTANCE = new SilentParseErrorConsumer();

    private SilentParseErrorConsumer() {
    }

    @Override
    public void accept(ParseError parseError) {
        // Parsing issues are ignored
    }
}
