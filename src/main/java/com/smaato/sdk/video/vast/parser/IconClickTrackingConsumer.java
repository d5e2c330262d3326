/*
 * Collects each parsed IconClickTracking beacon into a shared list and appends the result's errors
 * to the shared error list. IconClicksTagConsumer creates one instance per IconClickTracking
 * element, and all instances share the same lists.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class IconClickTrackingConsumer implements NonNullConsumer<ParseResult<VastBeacon>> {

    public final List<VastBeacon> beacons;
    public final List<ParseError> errors;

    public IconClickTrackingConsumer(List<VastBeacon> beacons, List<ParseError> errors) {
        this.beacons = beacons;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<VastBeacon> result) {
        Objects.onNotNull(result.value, beacons::add);
        // Errors are added whether or not a beacon was produced.
        errors.addAll(result.errors);
    }
}
