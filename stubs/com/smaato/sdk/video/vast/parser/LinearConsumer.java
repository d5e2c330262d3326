// Stand-in for the Smaato SDK's LinearConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

/**
 * Sets the Creative's Linear from a parse result, null included, and merges its errors.
 */
public final class LinearConsumer implements NonNullConsumer<ParseResult<Linear>> {

    public final Creative.Builder builder;
    public final List<ParseError> errors;

    public LinearConsumer(Creative.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<Linear> result) {
        builder.setLinear(result.value);
        errors.addAll(result.errors);
    }
}
