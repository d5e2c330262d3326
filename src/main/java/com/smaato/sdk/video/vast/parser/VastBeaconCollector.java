/*
 * Gathers parsed VastBeacon values into a caller-owned list and their errors into another, one
 * call per beacon element, so both lists keep the order of the calls.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class VastBeaconCollector implements NonNullConsumer<ParseResult<VastBeacon>> {
    @NonNull
    public final List<VastBeacon> beacons;
    @NonNull
    public final List<ParseError> errors;

    public VastBeaconCollector(@NonNull List<VastBeacon> beacons, @NonNull List<ParseError> errors) {
        this.beacons = beacons;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<VastBeacon> result) {
        // A null value is kept out of beacons through Objects.onNotNull, yet its errors still land
        // in the error list below.
        Objects.onNotNull(result.value, beacons::add);
        errors.addAll(result.errors);
    }
}
