/*
 * Dispatches each child element name inside VideoClicks to a class parse on the shared
 * RegistryXmlParser, comparing names case-insensitively and ignoring unknown ones. ClickThrough is
 * set on the VideoClicks builder. ClickTracking and CustomClick beacons go to two separate lists,
 * each through a fresh consumer per element. All three paths share one errors list, so their
 * failures land in one place.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class VideoClicksTagConsumer implements Consumer<String> {

    public final RegistryXmlParser parser;
    public final VideoClicks.Builder videoClicksBuilder;
    public final List<ParseError> errors;
    /**
     * Nothing in this class moves these beacons onto videoClicksBuilder; the list is only filled,
     * so whoever supplied it must apply it.
     */
    public final List<VastBeacon> clickTrackings;
    /**
     * Kept apart from clickTrackings, so the two beacon kinds never mix even though both are
     * VastBeacon.
     */
    public final List<VastBeacon> customClicks;

    public VideoClicksTagConsumer(RegistryXmlParser parser,
                                  VideoClicks.Builder videoClicksBuilder,
                                  List<ParseError> errors,
                                  List<VastBeacon> clickTrackings,
                                  List<VastBeacon> customClicks) {
        this.parser = parser;
        this.videoClicksBuilder = videoClicksBuilder;
        this.errors = errors;
        this.clickTrackings = clickTrackings;
        this.customClicks = customClicks;
    }

    @Override
    public void accept(String elementName) {
        // A null element name throws NullPointerException here, because the name is the receiver
        // of equalsIgnoreCase.
        if (elementName.equalsIgnoreCase("ClickThrough")) {
            // For ClickThrough the builder itself is passed on, so the consumer sets a single
            // value rather than collecting into a list.
            parser.parseClass("ClickThrough", new ClickThroughConsumer(videoClicksBuilder, errors));
        } else if (elementName.equalsIgnoreCase("ClickTracking")) {
            parser.parseClass("ClickTracking", new ClickTrackingConsumer(clickTrackings, errors));
        } else if (elementName.equalsIgnoreCase("CustomClick")) {
            parser.parseClass("CustomClick", new CustomClickConsumer(customClicks, errors));
        }
    }
}
