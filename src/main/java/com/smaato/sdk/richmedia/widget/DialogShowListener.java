/*
 * Once the dialog is on screen, tells the expandable holder that expansion finished and hands it
 * the closable view's close button.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final ExpandableDialogController.ExpandableHolder holder;
    public final ClosableView closableView;

    public DialogShowListener(ExpandableDialogController.ExpandableHolder holder,
                              ClosableView closableView) {
        this.holder = holder;
        this.closableView = closableView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The close button is looked up when the dialog is shown, not stored when the listener is
        // built.
        holder.onExpanded(closableView.getCloseButton());
    }
}
