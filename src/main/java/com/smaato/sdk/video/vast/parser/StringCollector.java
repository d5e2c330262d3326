/*
 * Appends each string it receives to a caller-owned list, such as the text of repeated Error tags.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class StringCollector implements Consumer<String> {
    @NonNull
    public final List<String> values;

    public StringCollector(@NonNull List<String> values) {
        this.values = values;
    }

    @Override
    public void accept(@NonNull String value) {
        // The value goes through Objects.onNotNull, so a null string is not added even though the
        // parameter is marked NonNull.
        Objects.onNotNull(value, values::add);
    }
}
