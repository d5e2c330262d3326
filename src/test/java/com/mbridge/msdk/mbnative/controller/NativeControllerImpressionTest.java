/*
 * Checks that the NativeController$7 callback records a native impression only when its first view
 * list has views, reading the result from the static NativeTrackingHelper.lastImpression. The
 * callback wraps a controller built with placement p and unit u, and the recorded impression must
 * carry those ids, the context and the campaign.
 */
package com.mbridge.msdk.mbnative.controller;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.mbnative.tracking.NativeTrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeControllerImpressionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CampaignEx campaign = new CampaignEx();
    private final NativeController$7 callback = new NativeController$7(new NativeController(context, "p", "u"), campaign);
    private final ArrayList<View> oneView = new ArrayList<>(List.of(new View(context)));

    @Before
    public void reset() {
        // The field is static, so it is cleared before each test to keep one test's impression out
        // of the next.
        NativeTrackingHelper.lastImpression = null;
    }

    @Test
    public void nonEmptyViewsTrackImpressionWithControllerIds() {
        callback.onViewsReady(oneView, null);
        var impression = NativeTrackingHelper.lastImpression;
        assertSame(campaign, impression.campaign);
        assertEquals("p", impression.placementId);
        assertEquals("u", impression.unitId);
        assertSame(context, impression.context);
    }

    @Test
    public void emptyOrNullViewsTrackNothingEvenWithExtraViews() {
        // The second list has no effect: an empty or null first list records nothing.
        callback.onViewsReady(new ArrayList<>(), oneView);
        callback.onViewsReady(null, oneView);
        assertNull(NativeTrackingHelper.lastImpression);
    }
}
