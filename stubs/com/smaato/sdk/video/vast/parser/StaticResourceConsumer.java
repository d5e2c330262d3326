// Stand-in for the Smaato SDK's StaticResourceConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

/**
 * Appends each parsed StaticResource to the shared list; null values are dropped, but their errors are kept.
 */
public final class StaticResourceConsumer implements NonNullConsumer<ParseResult<StaticResource>> {

    public final List<StaticResource> staticResources;
    public final List<ParseError> errors;

    public StaticResourceConsumer(List<StaticResource> staticResources, List<ParseError> errors) {
        this.staticResources = staticResources;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<StaticResource> result) {
        Objects.onNotNull(result.value, staticResources::add);
        errors.addAll(result.errors);
    }
}
