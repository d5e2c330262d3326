/*
 * Applies a parsed list of tracking events to a shared Companion builder and appends that parse's
 * errors to the shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.TrackingEvent;

import java.util.List;

public final class CompanionTrackingEventsConsumer implements NonNullConsumer<ParseResult<List<TrackingEvent>>> {

    public final Companion.Builder companionBuilder;
    public final List<ParseError> errors;

    public CompanionTrackingEventsConsumer(Companion.Builder companionBuilder,
                                           List<ParseError> errors) {
        this.companionBuilder = companionBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<List<TrackingEvent>> result) {
        // The whole list is handed to setTrackingEvents through Objects.onNotNull rather than
        // added element by element. The errors on the next line are appended regardless, so failed
        // tracking entries are still reported even when the list is applied.
        Objects.onNotNull(result.value, companionBuilder::setTrackingEvents);
        errors.addAll(result.errors);
    }
}
