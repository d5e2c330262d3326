/*
 * Turns a click on whatever view it is attached to into a call of the closable view's close
 * listener, ignoring which view was clicked.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {

    public final ClosableView closableView;

    public CloseButtonClickListener(ClosableView closableView) {
        this.closableView = closableView;
    }

    @Override
    public final void onClick(View view) {
        closableView.callOnCloseListener();
    }
}
