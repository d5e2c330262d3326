package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

/**
 * Dispatches each child element name inside a Verification to the matching read on the shared
 * RegistryXmlParser, comparing names case-insensitively; unmatched names are ignored.
 * JavaScriptResource is parsed as a class and collected into resources. VerificationParameters
 * text is set on the Verification builder. ViewableImpression is parsed as a class whose result
 * VerificationResultConsumer hands on with the same builder. Every branch reports into the shared
 * errors list.
 */
public final class VerificationChildTagConsumer implements Consumer<String> {

    public final RegistryXmlParser parser;
    public final List<JavaScriptResource> resources;
    public final List<ParseError> errors;
    public final Verification.Builder verificationBuilder;

    public VerificationChildTagConsumer(RegistryXmlParser parser,
                                        List<JavaScriptResource> resources,
                                        List<ParseError> errors,
                                        Verification.Builder verificationBuilder) {
        this.parser = parser;
        this.resources = resources;
        this.errors = errors;
        this.verificationBuilder = verificationBuilder;
    }

    @Override
    public void accept(String elementName) {
        // The literal is the receiver of equalsIgnoreCase, so a null element name makes each test
        // false instead of throwing.
        if ("JavaScriptResource".equalsIgnoreCase(elementName)) {
            parser.parseClass("JavaScriptResource", new JavaScriptResourceConsumer(resources, errors));
        } else if ("VerificationParameters".equalsIgnoreCase(elementName)) {
            // The text goes straight to the builder's setter, so nothing is collected in a list
            // for this element.
            parser.parseString(verificationBuilder::setVerificationParameters, new VerificationParametersConsumer(errors));
        } else if ("ViewableImpression".equalsIgnoreCase(elementName)) {
            // The builder itself is passed on, so the ViewableImpression result is applied to the
            // same Verification being assembled.
            parser.parseClass("ViewableImpression", new VerificationResultConsumer(verificationBuilder, errors));
        }
    }
}
