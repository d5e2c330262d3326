/*
 * Callback that, once the native ad's views are reported ready, records an impression for the
 * captured campaign using the controller's placement id, unit id and context.
 */
package com.mbridge.msdk.mbnative.controller;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.mbnative.tracking.NativeTrackingHelper;

import java.util.ArrayList;

final class NativeController$7 implements NativeViewHelper.ViewsCallback {

    final NativeController controller;
    final CampaignEx campaign;

    NativeController$7(final NativeController controller, final CampaignEx campaign) {
        this.controller = controller;
        this.campaign = campaign;

    }

    @Override
    public final void onViewsReady(final ArrayList<View> views, final ArrayList<View> extraViews) {
        // Only track once at least one view is available
        if (views != null && views.size() > 0) {
            // Controller fields are read when the callback fires, not at construction, so their
            // current values are used; extraViews is ignored.
            NativeTrackingHelper.trackImpression(campaign, this.controller.placementId, this.controller.unitId, this.controller.context);
        }

    }
}
