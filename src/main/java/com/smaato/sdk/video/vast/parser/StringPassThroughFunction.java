/*
 * Identity conversion for string attributes: it returns its input unchanged, including null, so
 * plain strings fit the same CheckedFunction slot as the typed parsers.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class StringPassThroughFunction implements CheckedFunction<String, String, ConversionException> {

    public static final StringPassThroughFunction instance = new StringPassThroughFunction();

    private StringPassThroughFunction() {}

    @Override
    public String apply(String s) {
        return s;
    }
}
