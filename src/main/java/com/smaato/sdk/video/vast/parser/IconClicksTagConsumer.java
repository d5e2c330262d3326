/*
 * Dispatches each child element name found inside IconClicks to the matching read on the shared
 * RegistryXmlParser, comparing names case-insensitively. IconClickThrough text is set directly on
 * the IconClicks builder. Each IconClickTracking element is parsed as a class and fed into
 * trackingUrls. Both paths report failures into the same errors list, and any other name does
 * nothing here.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class IconClicksTagConsumer implements Consumer<String> {

    public final RegistryXmlParser parser;
    public final IconClicks.Builder iconClicksBuilder;
    public final List<ParseError> errors;
    /**
     * Nothing in this class moves these beacons onto iconClicksBuilder; the list is only filled,
     * so the caller owns it.
     */
    public final List<VastBeacon> trackingUrls;

    public IconClicksTagConsumer(RegistryXmlParser parser,
                                 IconClicks.Builder iconClicksBuilder,
                                 List<ParseError> errors,
                                 List<VastBeacon> trackingUrls) {
        this.parser = parser;
        this.iconClicksBuilder = iconClicksBuilder;
        this.errors = errors;
        this.trackingUrls = trackingUrls;
    }

    @Override
    public void accept(String elementName) {
        // A null element name throws NullPointerException here, because the name is the receiver
        // of equalsIgnoreCase.
        if (elementName.equalsIgnoreCase("IconClickThrough")) {
            parser.parseString(iconClicksBuilder::setIconClickThrough, new IconClickThroughErrorConsumer(errors));
        } else if (elementName.equalsIgnoreCase("IconClickTracking")) {
            // A new IconClickTrackingConsumer is made per element, but it shares trackingUrls and
            // errors, so repeated IconClickTracking tags all feed the same list.
            parser.parseClass("IconClickTracking", new IconClickTrackingConsumer(trackingUrls, errors));
        }
    }
}
