// Stand-in for the Smaato SDK's JavaScriptResourceConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

import java.util.List;

/**
 * Appends each parsed JavaScriptResource to the shared list; null values are dropped, but their errors are kept.
 */
public final class JavaScriptResourceConsumer implements NonNullConsumer<ParseResult<JavaScriptResource>> {

    public final List<JavaScriptResource> resources;
    public final List<ParseError> errors;

    public JavaScriptResourceConsumer(List<JavaScriptResource> resources, List<ParseError> errors) {
        this.resources = resources;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<JavaScriptResource> result) {
        Objects.onNotNull(result.value, resources::add);
        errors.addAll(result.errors);
    }
}
