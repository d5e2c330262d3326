/*
 * Sets a parsed VideoClicks value on a shared Linear builder and appends the parse's errors to the
 * shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class VideoClicksConsumer implements NonNullConsumer<ParseResult<VideoClicks>> {

    public final Linear.Builder linearBuilder;
    public final List<ParseError> errors;

    public VideoClicksConsumer(Linear.Builder linearBuilder, List<ParseError> errors) {
        this.linearBuilder = linearBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<VideoClicks> result) {
        // The value is passed to setVideoClicks without a null check, even when parsing produced
        // none.
        linearBuilder.setVideoClicks(result.value);
        errors.addAll(result.errors);
    }
}
