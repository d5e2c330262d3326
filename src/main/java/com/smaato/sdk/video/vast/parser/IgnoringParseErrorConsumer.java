/*
 * Drops each ParseError it receives without recording it; the private constructor leaves INSTANCE
 * as the only object, and it holds no state.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

public final class IgnoringParseErrorConsumer implements Consumer<ParseError> {

    public static final IgnoringParseErrorConsumer INSTANCE = new IgnoringParseErrorConsumer();

    private IgnoringParseErrorConsumer() {
    }

    @Override
    public void accept(@NonNull ParseError parseError) {
        // Parsing issues are ignored
    }
}
