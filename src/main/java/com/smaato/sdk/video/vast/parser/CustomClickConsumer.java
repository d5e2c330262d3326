/*
 * Collects each parsed CustomClick beacon into a shared list and appends the result's errors to a
 * shared error list. VideoClicksTagConsumer makes a fresh instance per CustomClick element, and
 * every instance shares the same lists.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class CustomClickConsumer implements NonNullConsumer<ParseResult<VastBeacon>> {

    public final List<VastBeacon> customClicks;
    public final List<ParseError> errors;

    public CustomClickConsumer(List<VastBeacon> customClicks, List<ParseError> errors) {
        this.customClicks = customClicks;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<VastBeacon> result) {
        Objects.onNotNull(result.value, customClicks::add);
        // Errors are recorded unconditionally, even when no beacon value was produced.
        errors.addAll(result.errors);
    }
}
