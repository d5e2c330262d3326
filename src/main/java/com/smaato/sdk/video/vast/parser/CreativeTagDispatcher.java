/*
 * Routes each child tag name met inside a Creative to the matching parse call, with a consumer
 * that writes the result onto the shared Creative builder and appends errors to the shared list. A
 * tag name matched by none of the branches leads to no parse call at all.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeTagDispatcher implements Consumer<String> {
    @NonNull
    public final RegistryXmlParser parser;
    @NonNull
    public final Creative.Builder builder;
    @NonNull
    public final List<ParseError> errors;

    /**
     * The parser, builder and error list are shared with every consumer this dispatcher creates,
     * so all three must belong to the Creative being built.
     */
    public CreativeTagDispatcher(@NonNull RegistryXmlParser parser, @NonNull Creative.Builder builder, @NonNull List<ParseError> errors) {
        this.parser = parser;
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull String tagName) {
        // Names are compared without case, so "linear" and "LINEAR" both take the Linear branch
        // below.
        if (tagName.equalsIgnoreCase("UniversalAdId")) {
            parser.parseClass("UniversalAdId", new UniversalAdIdConsumer(builder, errors));
        } else if (tagName.equalsIgnoreCase("CompanionAds")) {
            parser.parseClass("CompanionAds", new CompanionAdsConsumer(builder, errors));
        } else if (tagName.equalsIgnoreCase("Linear")) {
            parser.parseClass("Linear", new LinearConsumer(builder, errors));
        }
    }
}
