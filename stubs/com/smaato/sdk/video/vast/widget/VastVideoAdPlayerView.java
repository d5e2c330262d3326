// Stand-in for the Smaato SDK's VastVideoAdPlayerView (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class VastVideoAdPlayerView extends FrameLayout {

    final ProgressBar progressIndicator;

    public VastVideoAdPlayerView(Context context) {
        super(context);
        progressIndicator = new ProgressBar(context);
        progressIndicator.setVisibility(View.GONE);
        addView(progressIndicator);
    }

    public void showProgressIndicator(boolean show) {
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
