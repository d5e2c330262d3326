/*
 * Routes the Error and Ad tags: Error text goes into a list of strings and Ad elements into a list
 * of ads, with errors from both kinds gathered in one shared list.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class ErrorOrAdTagDispatcher implements Consumer<String> {

    @NonNull
    public final RegistryXmlParser parser;
    @NonNull
    public final List<String> names;
    @NonNull
    public final List<ParseError> errors;
    @NonNull
    public final List<Ad> ads;

    public ErrorOrAdTagDispatcher(@NonNull RegistryXmlParser parser, @NonNull List<String> names, @NonNull List<ParseError> errors, @NonNull List<Ad> ads) {
        this.parser = parser;
        this.names = names;
        this.errors = errors;
        this.ads = ads;
    }

    @Override
    public void accept(@NonNull String tagName) {
        if (tagName.equalsIgnoreCase("Error")) {
            // The Error text is read as a plain string, and failures while reading it go to
            // VastErrorValueErrorConsumer with the same shared errors list.
            parser.parseString(new StringCollector(names), new VastErrorValueErrorConsumer(errors));
        } else if (tagName.equalsIgnoreCase("Ad")) {
            // Each Ad tag gets a new collector, yet all of them append to the same ads and errors
            // lists.
            parser.parseClass("Ad", new AdCollector(ads, errors));
        }
    }
}
