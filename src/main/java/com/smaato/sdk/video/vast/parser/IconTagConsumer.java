/*
 * Routes each child element name found inside an Icon to a read on the shared RegistryXmlParser,
 * comparing names case-insensitively. StaticResource and IconClicks are parsed as nested classes
 * through their own consumers. IFrameResource, HTMLResource and IconViewTracking are read as text
 * and appended to their lists. Every branch reports failures into one shared errors list, and
 * unmatched names do nothing in this method.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

public final class IconTagConsumer implements Consumer<String> {

    public final RegistryXmlParser parser;
    /**
     * Filled by StaticResourceConsumer, one call per StaticResource element, and never placed on
     * iconBuilder by this class.
     */
    public final List<StaticResource> staticResources;
    public final List<ParseError> errors;
    /**
     * Receives the text of each IFrameResource element through the list's add method passed to
     * parseString.
     */
    public final List<String> iframeResources;
    public final List<String> htmlResources;
    /**
     * Receives the text of each IconViewTracking element; like the other string lists, the caller
     * owns it and reads it after parsing.
     */
    public final List<String> iconViewTrackings;
    /**
     * Only handed to IconClicksConsumer, so IconClicks data reaches the Icon through that consumer
     * and not through this class.
     */
    public final Icon.Builder iconBuilder;

    public IconTagConsumer(RegistryXmlParser parser,
                           List<StaticResource> staticResources,
                           List<ParseError> errors,
                           List<String> iframeResources,
                           List<String> htmlResources,
                           List<String> iconViewTrackings,
                           Icon.Builder iconBuilder) {
        this.parser = parser;
        this.staticResources = staticResources;
        this.errors = errors;
        this.iframeResources = iframeResources;
        this.htmlResources = htmlResources;
        this.iconViewTrackings = iconViewTrackings;
        this.iconBuilder = iconBuilder;
    }

    @Override
    public void accept(String elementName) {
        if (elementName.equalsIgnoreCase("StaticResource")) {
            parser.parseClass("StaticResource", new StaticResourceConsumer(staticResources, errors));
        } else if (elementName.equalsIgnoreCase("IFrameResource")) {
            // Each text branch pairs its list's add method with a separate error consumer built on
            // the same errors list.
            parser.parseString(iframeResources::add, new IFrameResourceConsumer(errors));
        } else if (elementName.equalsIgnoreCase("HTMLResource")) {
            parser.parseString(htmlResources::add, new HTMLResourceConsumer(errors));
        } else if (elementName.equalsIgnoreCase("IconViewTracking")) {
            parser.parseString(iconViewTrackings::add, new IconViewTrackingErrorConsumer(errors));
        } else if (elementName.equalsIgnoreCase("IconClicks")) {
            parser.parseClass("IconClicks", new IconClicksConsumer(iconBuilder, errors));
        }
    }
}
