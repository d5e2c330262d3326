package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds every touch to a gesture detector while leaving normal touch handling to the view.
 */
public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The event is not consumed, so the view still handles it
        return false;
    }
}
