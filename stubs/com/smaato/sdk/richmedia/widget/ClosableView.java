// Stand-in for the Smaato SDK's ClosableView (the SDK itself is not part of this project).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * Frame holding ad content with a close button on top, in the top right corner.
 */
class ClosableView extends FrameLayout {

    private final ImageButton closeButton;
    private OnCloseClickListener onCloseClickListener;

    ClosableView(Context context) {
        super(context);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
        addView(closeButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    void setOnCloseClickListener(OnCloseClickListener listener) {
        onCloseClickListener = listener;
    }

    void callOnCloseListener() {
        if (onCloseClickListener != null) {
            onCloseClickListener.onCloseClick();
        }
    }

    /** The content goes below the close button. */
    void addContent(View content) {
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    ImageButton getCloseButton() {
        return closeButton;
    }

    interface OnCloseClickListener {
        void onCloseClick();
    }
}
