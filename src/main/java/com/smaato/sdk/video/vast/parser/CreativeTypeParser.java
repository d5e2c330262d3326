/*
 * Converts a raw creativeType attribute string to a StaticResource.CreativeType through one shared
 * instance, and delegates the matching to CreativeType.parse.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class CreativeTypeParser implements CheckedFunction<String, StaticResource.CreativeType, ConversionException> {

    public static final CreativeTypeParser instance =  new CreativeTypeParser();

    private CreativeTypeParser() {}

    @Override
    public StaticResource.CreativeType apply(String creativeTypeValue) {
        return Objects.requireNonNull(StaticResource.CreativeType.parse(creativeTypeValue));
    }
}
