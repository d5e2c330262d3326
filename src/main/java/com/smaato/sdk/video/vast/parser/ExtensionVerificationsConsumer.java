/*
 * Applies a parsed list of Verification entries to a shared Extension builder as its ad
 * verifications, and appends the parse's errors to the shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class ExtensionVerificationsConsumer implements NonNullConsumer<ParseResult<List<Verification>>> {

    public final Extension.Builder extensionBuilder;
    public final List<ParseError> errors;

    public ExtensionVerificationsConsumer(Extension.Builder extensionBuilder, List<ParseError> errors) {
        this.extensionBuilder = extensionBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<List<Verification>> parseResult) {
        final List<Verification> value = parseResult.value;
        // A null value means no verification list was produced, and in that case the builder is
        // left untouched. The errors below are still appended, so failures remain recorded even
        // when nothing is set.
        if (value != null) {
            extensionBuilder.setAdVerifications(value);
        }
        errors.addAll(parseResult.errors);
    }
}
