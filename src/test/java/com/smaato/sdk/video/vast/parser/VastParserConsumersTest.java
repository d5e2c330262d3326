/*
 * Checks the consumers that the VAST parser hands each child result to. check() feeds a consumer a
 * result with a value and one error, then a failed result with a null value and a second error. It
 * compares the target state after each, then the shared errors list. Builder consumers fall into
 * two groups: a failed result sets some fields to null, while others keep the earlier value. List
 * collectors skip null values, except AdCollector. The error consumers each turn an exception into
 * one ParseError named for their element.
 */
package com.smaato.sdk.video.vast.parser;

import static org.junit.Assert.*;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;
import org.junit.Test;

public class VastParserConsumersTest {
    /**
     * Shared by every consumer under test. check() clears it so each run sees only its own two
     * errors.
     */
    private final List<ParseError> errors = new ArrayList<>();

    /** Feeds a value, then a failed (null) result; checks the state after each and the errors. */
    private void check(NonNullConsumer consumer, Object value, Supplier<Object> state, Object afterValue, Object afterNull) {
        String name = consumer.getClass().getSimpleName();
        // Errors built with no exception, told apart only by name.
        ParseError first = ParseError.buildFrom("a", null), second = ParseError.buildFrom("b", null);
        errors.clear();
        consumer.accept(ParseResult.of(value, List.of(first)));
        assertEquals(name, afterValue, state.get());
        consumer.accept(ParseResult.of(null, List.of(second)));
        assertEquals(name, afterNull, state.get());
        // Both errors are appended in order, including the one that came with the failed result.
        assertEquals(name, List.of(first, second), errors);
    }

    private void setsNull(NonNullConsumer<?> consumer, Object value, Supplier<Object> state) {
        // The failed result overwrites the field with null.
        check(consumer, value, state, value, null);
    }

    private void keeps(NonNullConsumer<?> consumer, Object value, Supplier<Object> state) {
        // The field keeps the value from the first result.
        check(consumer, value, state, value, value);
    }

    private <T> void skips(Function<List<T>, NonNullConsumer<?>> consumer, T value) {
        List<T> list = new ArrayList<>();
        // The null value is not added, so the list still holds only the first value.
        check(consumer.apply(list), value, () -> list, List.of(value), List.of(value));
    }

    @Test
    public void consumersKeepSetNullOrSkipFailedValuesAndMergeErrors() {
        var cr = new Creative.Builder();
        setsNull(new UniversalAdIdConsumer(cr, errors), new UniversalAdId(), () -> cr.universalAdId);
        setsNull(new CompanionAdsConsumer(cr, errors), new CompanionAds(), () -> cr.companionAds);
        var vc = new VideoClicks.Builder();
        setsNull(new ClickThroughConsumer(vc, errors), new VastBeacon(), () -> vc.clickThrough);
        var li = new Linear.Builder();
        setsNull(new VideoClicksConsumer(li, errors), new VideoClicks(), () -> li.videoClicks);
        // An empty list counts as a value; the failed result then sets the field back to null.
        setsNull(new LinearTrackingEventsConsumer(li, errors), List.of(), () -> li.trackingEvents);
        var co = new Companion.Builder();
        setsNull(new AdParametersConsumer(co, errors), new AdParameters(), () -> co.adParameters);
        keeps(new CompanionTrackingEventsConsumer(co, errors), List.of(), () -> co.trackingEvents);
        var wr = new Wrapper.Builder();
        setsNull(new WrapperAdSystemConsumer(wr, errors), new AdSystem(), () -> wr.adSystem);
        keeps(new WrapperAdVerificationsConsumer(wr, errors), List.of(), () -> wr.adVerifications);
        var in = new InLine.Builder();
        setsNull(new InLineAdSystemConsumer(in, errors), new AdSystem(), () -> in.adSystem);
        keeps(new InLineAdvertiserConsumer(in, errors), new Advertiser(), () -> in.advertiser);
        var ex = new Extension.Builder();
        keeps(new ExtensionVerificationsConsumer(ex, errors), List.of(), () -> ex.adVerifications);
        var ve = new Verification.Builder();
        keeps(new VerificationResultConsumer(ve, errors), new ViewableImpression(), () -> ve.viewableImpression);

        skips(list -> new CategoryConsumer(list, errors), new Category());
        skips(list -> new ClickTrackingConsumer(list, errors), new VastBeacon());
        skips(list -> new CustomClickConsumer(list, errors), new VastBeacon());
        skips(list -> new IconClickTrackingConsumer(list, errors), new VastBeacon());
        skips(list -> new VastBeaconCollector(list, errors), new VastBeacon());
        skips(list -> new CompanionResultConsumer(list, errors), new Companion());
        skips(list -> new NonNullValueCollector<>(list, errors), "value");
        var ads = new ArrayList<Ad>();
        var ad = new Ad();
        // AdCollector adds the null as well. Arrays.asList allows the null element that List.of
        // would reject.
        check(new AdCollector(ads, errors), ad, () -> ads, List.of(ad), Arrays.asList(ad, null));
    }

    @Test
    public void errorConsumersAddOneErrorNamedForTheirElement() {
        Exception cause = new Exception();
        // Each consumer adds exactly one error for the same cause.
        for (Consumer<Exception> c : List.of(new AdvertiserErrorConsumer(errors), new AltTextErrorConsumer(errors),
                new CompanionAdsErrorConsumer(errors), new CompanionClickThroughErrorConsumer(errors),
                new CompanionErrorConsumer(errors), new DescriptionErrorConsumer(errors), new ErrorTagErrorConsumer(errors),
                new IconClickThroughErrorConsumer(errors), new IconClicksErrorConsumer(errors),
                new IconViewTrackingErrorConsumer(errors), new StaticResourceErrorConsumer(errors), new UriErrorConsumer(errors),
                new UrlErrorConsumer(errors), new VerificationErrorConsumer(errors), new VideoClicksErrorConsumer(errors),
                new WrapperTagsErrorConsumer(errors))) {
            c.accept(cause);
        }
        // The names do not always match the class: ErrorTagErrorConsumer reports Error,
        // WrapperTagsErrorConsumer reports Wrapper, and the URI and URL consumers use lower case.
        assertEquals("Advertiser AltText CompanionAds CompanionClickThrough Companion Description Error IconClickThrough "
                + "IconClicks IconViewTracking StaticResource uri url Verification VideoClicks Wrapper",
                errors.stream().map(e -> e.elementName).collect(Collectors.joining(" ")));
        // The exception is wrapped rather than stored directly: the recorded exception's cause is
        // the one passed in.
        errors.forEach(e -> assertSame(e.elementName, cause, e.exception.getCause()));
    }
}
