/*
 * Sets a parsed tracking-event list on a shared Linear builder and appends that parse's errors to
 * the shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.TrackingEvent;

import java.util.List;

public final class LinearTrackingEventsConsumer implements NonNullConsumer<ParseResult<List<TrackingEvent>>> {

    public final Linear.Builder linearBuilder;
    public final List<ParseError> errors;

    public LinearTrackingEventsConsumer(Linear.Builder linearBuilder, List<ParseError> errors) {
        this.linearBuilder = linearBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<List<TrackingEvent>> result) {
        // Unlike CompanionTrackingEventsConsumer, this has no null guard, so a missing value is
        // passed to setTrackingEvents as null.
        linearBuilder.setTrackingEvents(result.value);
        errors.addAll(result.errors);
    }
}
