/*
 * Converts a raw attribute string to a CompanionAds.Required value through one shared instance,
 * and delegates the matching itself to Required.parse.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.CompanionAds;

public final class CompanionAdsRequiredParser implements CheckedFunction<String, CompanionAds.Required, ConversionException> {

    public static final CompanionAdsRequiredParser instance = new CompanionAdsRequiredParser();

    private CompanionAdsRequiredParser() {}

    @Override
    public CompanionAds.Required apply(String string) {
        return Objects.requireNonNull(CompanionAds.Required.parse(string));
    }
}
