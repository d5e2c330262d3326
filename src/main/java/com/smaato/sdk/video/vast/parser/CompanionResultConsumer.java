/*
 * Gathers each parsed Companion into a shared list and appends the result's errors to a shared
 * error list. The same list instances can be reused across calls, so companions and errors
 * accumulate.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionResultConsumer implements NonNullConsumer<ParseResult<Companion>> {

    public final List<Companion> companions;
    public final List<ParseError> errors;

    public CompanionResultConsumer(List<Companion> companions, List<ParseError> errors) {
        this.companions = companions;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<Companion> result) {
        Objects.onNotNull(result.value, companions::add);
        // Errors are appended whether or not a Companion value was produced.
        errors.addAll(result.errors);
    }
}
