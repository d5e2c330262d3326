/*
 * Converts a raw attribute string to a Boolean through a single shared, stateless instance.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class BooleanParser implements CheckedFunction<String, Boolean, ConversionException> {

    public static final BooleanParser instance =  new BooleanParser();

    private BooleanParser() {}

    @Override
    public Boolean apply(String rawValue) throws ConversionException {
        // Matching ignores case but not whitespace: "TRUE" gives true, while " true" and "yes"
        // throw ConversionException. A null input throws NullPointerException from
        // equalsIgnoreCase.
        if (rawValue.equalsIgnoreCase("true")) {
            return true;
        } else if (rawValue.equalsIgnoreCase("false")) {
            return false;
        } else {
            throw new ConversionException("Cannot convert: \"" + rawValue + "\" to boolean");
        }
    }
}
