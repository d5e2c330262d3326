/*
 * Turns an exception from reading the Advertiser name into a ParseError tagged "Advertiser" and
 * appends it to a shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdvertiserErrorConsumer implements Consumer<Exception> {
    @NonNull
    public final List<ParseError> errors;

    public AdvertiserErrorConsumer(@NonNull List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull Exception exception) {
        // The original exception is kept as the cause of the wrapping one, so its details stay
        // reachable from the ParseError.
        errors.add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", exception)));
    }
}
