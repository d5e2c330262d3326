/*
 * Converts delivery text into a Delivery value as a checked conversion function, through one
 * shared stateless instance.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.Delivery;

public final class DeliveryParser implements CheckedFunction<String, Delivery, ConversionException> {
    public static final DeliveryParser INSTANCE = new DeliveryParser();

    private DeliveryParser() {
    }

    @NonNull
    @Override
    public Delivery apply(@NonNull String text) {
        // The result of Delivery.parse goes through Objects.requireNonNull, so this method does
        // not hand back a null Delivery.
        return Objects.requireNonNull(Delivery.parse(text));
    }
}
