/*
 * Forwards every touch on a view to a GestureDetector and always reports the touch as handled.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true even when the detector ignores the event consumes it, so the view's own
        // touch handling does not run.
        return true;
    }
}
