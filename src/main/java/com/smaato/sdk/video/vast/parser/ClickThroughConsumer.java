/*
 * Stores a parsed ClickThrough beacon on a shared VideoClicks builder and appends the result's
 * errors to the shared error list. VideoClicksTagConsumer creates one instance for each
 * ClickThrough element.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class ClickThroughConsumer implements NonNullConsumer<ParseResult<VastBeacon>> {

    public final VideoClicks.Builder videoClicksBuilder;
    public final List<ParseError> errors;

    public ClickThroughConsumer(VideoClicks.Builder videoClicksBuilder, List<ParseError> errors) {
        this.videoClicksBuilder = videoClicksBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<VastBeacon> result) {
        // Unlike the list-collecting consumers, this passes the value straight to the setter, even
        // when it is null.
        videoClicksBuilder.setClickThrough(result.value);
        errors.addAll(result.errors);
    }
}
