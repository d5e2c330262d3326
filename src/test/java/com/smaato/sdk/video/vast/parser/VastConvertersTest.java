/*
 * Checks the VAST attribute converters: known values convert regardless of letter case, anything
 * else throws, and the string converter returns its input unchanged.
 */
package com.smaato.sdk.video.vast.parser;

import static org.junit.Assert.*;

import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.*;
import org.junit.Test;

public class VastConvertersTest {

    private static void rejects(CheckedFunction<String, ?, ?> converter, String... values) {
        // The value also serves as the assertion message, so a failure names the input that was
        // wrongly accepted.
        for (String value : values) assertThrows(value, Exception.class, () -> converter.apply(value));
    }

    @Test
    public void convertersAcceptKnownValuesIgnoringCaseAndRejectOthers() throws Exception {
        assertEquals(true, BooleanParser.instance.apply("TRUE"));
        assertEquals(false, BooleanParser.instance.apply("False"));
        // A value other than true or false raises ConversionException specifically, not just any
        // exception.
        assertThrows(ConversionException.class, () -> BooleanParser.instance.apply("no"));
        rejects(BooleanParser.instance, "");
        assertEquals(CompanionAds.Required.ALL, CompanionAdsRequiredParser.instance.apply("aLL"));
        rejects(CompanionAdsRequiredParser.instance, "none");
        assertEquals(StaticResource.CreativeType.IMAGE_PNG, CreativeTypeParser.instance.apply("image/PNG"));
        rejects(CreativeTypeParser.instance, "image/gif");
        assertEquals(Delivery.STREAMING, DeliveryParser.INSTANCE.apply("Streaming"));
        rejects(DeliveryParser.INSTANCE, "download");
        // new String makes a distinct object, so assertSame proves the very same instance is
        // returned, spaces included, rather than an equal copy.
        String value = new String(" Any value ");
        assertSame(value, StringPassThroughFunction.instance.apply(value));
    }
}
