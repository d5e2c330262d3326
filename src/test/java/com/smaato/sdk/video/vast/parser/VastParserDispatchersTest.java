/*
 * Checks the tag dispatchers that map a child tag name to its parser call and its target field or
 * list. RegistryXmlParser returns results registered per tag name and hands out queued text values
 * and errors in order. route() feeds a space-separated tag list, then compares the targets and the
 * names of the collected errors. In each case tags match regardless of letter case, and unknown
 * tags are skipped without adding an error.
 */
package com.smaato.sdk.video.vast.parser;

import static org.junit.Assert.*;

import com.smaato.sdk.video.vast.model.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;
import org.junit.Test;

public class VastParserDispatchersTest {
    private final List<ParseError> errors = new ArrayList<>();
    private final RegistryXmlParser parser = new RegistryXmlParser();

    /** Registers value for tag with one error named after the tag (unregistered tags throw). */
    private Object reg(String tag, Object value) {
        // Each registered result carries one error named after the tag, so the error names show
        // which tags were parsed. Returning the value lets reg be called inline in the expected
        // list.
        parser.registerResult(tag, ParseResult.of(value, List.of(ParseError.buildFrom(tag, null))));
        return value;
    }

    private void route(Consumer<String> dispatcher, String tags, List<?> want, Supplier<List<?>> got, String errorNames) {
        // The expected list is built before this runs, so the reg calls in route's argument list
        // have already registered their results.
        for (String tag : tags.split(" ")) dispatcher.accept(tag);
        assertEquals(want, got.get());
        assertEquals(errorNames, errors.stream().map(e -> e.elementName).collect(Collectors.joining(" ")));
    }

    @Test
    public void creativeDispatcherSetsUniversalAdIdCompanionAdsAndLinear() {
        var b = new Creative.Builder();
        // Icon is not handled by this dispatcher, so it sets nothing and adds no error.
        route(new CreativeTagDispatcher(parser, b, errors)::accept, "universaladid COMPANIONADS linear Icon",
                List.of(reg("UniversalAdId", new UniversalAdId()), reg("CompanionAds", new CompanionAds()), reg("Linear", new Linear())),
                () -> Arrays.asList(b.universalAdId, b.companionAds, b.linear), "UniversalAdId CompanionAds Linear");
    }

    @Test
    public void errorOrAdDispatcherCollectsErrorTextsAndKeepsFailedAds() {
        // A null Ad result is still added to the list, as the expected singletonList(null) shows.
        reg("Ad", null);
        // Queues one text value, then one error. The first error tag reads the URL, and the second
        // gets the exception, recorded under Error.
        parser.addString("http://error").addError(new Exception());
        var names = new ArrayList<String>();
        var ads = new ArrayList<Ad>();
        route(new ErrorOrAdTagDispatcher(parser, names, errors, ads)::accept, "error AD Error Creative",
                List.of(List.of("http://error"), Collections.singletonList(null)), () -> List.of(names, ads), "Ad Error");
    }

    @Test
    public void iconDispatchersRouteResourcesTrackingsAndClicks() {
        var b = new Icon.Builder();
        var statics = new ArrayList<StaticResource>();
        List<String> frames = new ArrayList<>(), htmls = new ArrayList<>(), views = new ArrayList<>();
        // Queues three text values, then three errors. The first IFrameResource, HTMLResource and
        // IconViewTracking tags take the texts in that order, and their repeats each take an
        // error.
        parser.addString("frame").addString("html").addString("view");
        for (int i = 0; i < 3; i++) parser.addError(new Exception());
        route(new IconTagConsumer(parser, statics, errors, frames, htmls, views, b)::accept,
                "staticresource IFRAMERESOURCE htmlResource iconviewtracking IFrameResource HTMLResource IconViewTracking ICONCLICKS Other",
                List.of(List.of(reg("StaticResource", new StaticResource())), List.of("frame"), List.of("html"), List.of("view"),
                        reg("IconClicks", new IconClicks())),
                () -> Arrays.asList(statics, frames, htmls, views, b.iconClicks),
                "StaticResource IFrameResource HTMLResource IconViewTracking IconClicks");

        // Clears the errors from the icon routing so the next check sees only its own names.
        errors.clear();
        var clicks = new IconClicks.Builder();
        var trackings = new ArrayList<VastBeacon>();
        // The first IconClickThrough reads the URL and the second gets the error. StaticResource
        // is not handled here and is ignored.
        parser.addString("http://through").addError(new Exception());
        route(new IconClicksTagConsumer(parser, clicks, errors, trackings)::accept,
                "iconclickthrough ICONCLICKTRACKING IconClickThrough StaticResource",
                List.of("http://through", List.of(reg("IconClickTracking", new VastBeacon()))),
                () -> Arrays.asList(clicks.iconClickThrough, trackings), "IconClickTracking IconClickThrough");
    }

    @Test
    public void videoClicksDispatcherKeepsThroughTrackingAndCustomApart() {
        var b = new VideoClicks.Builder();
        List<VastBeacon> trackings = new ArrayList<>(), customs = new ArrayList<>();
        // Each tag goes to its own target: ClickThrough to the builder field, ClickTracking and
        // CustomClick to separate lists.
        route(new VideoClicksTagConsumer(parser, b, errors, trackings, customs)::accept,
                "clickthrough CLICKTRACKING customClick Other",
                List.of(reg("ClickThrough", new VastBeacon()), List.of(reg("ClickTracking", new VastBeacon())),
                        List.of(reg("CustomClick", new VastBeacon()))),
                () -> Arrays.asList(b.clickThrough, trackings, customs), "ClickThrough ClickTracking CustomClick");
    }

    @Test
    public void verificationDispatcherRoutesResourceParametersAndViewableImpression() {
        var b = new Verification.Builder();
        var resources = new ArrayList<JavaScriptResource>();
        // The first VerificationParameters reads params and the repeat gets the queued error, so
        // its name comes last.
        parser.addString("params").addError(new Exception());
        route(new VerificationChildTagConsumer(parser, resources, errors, b)::accept,
                "javascriptresource VERIFICATIONPARAMETERS viewableImpression VerificationParameters Other",
                List.of(List.of(reg("JavaScriptResource", new JavaScriptResource())), "params",
                        reg("ViewableImpression", new ViewableImpression())),
                () -> Arrays.asList(resources, b.verificationParameters, b.viewableImpression),
                "JavaScriptResource ViewableImpression VerificationParameters");
    }
}
