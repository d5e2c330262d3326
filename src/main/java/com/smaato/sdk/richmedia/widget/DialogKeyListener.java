/*
 * Sends every key event a dialog receives to the expandable dialog controller, together with the
 * holder and closable view fixed at construction, so that the controller decides how the key is
 * handled.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final ExpandableDialogController controller;
    public final ExpandableDialogController.ExpandableHolder holder;
    public final ClosableView closableView;

    public DialogKeyListener(ExpandableDialogController controller,
                             ExpandableDialogController.ExpandableHolder holder,
                             ClosableView closableView) {
        this.controller = controller;
        this.holder = holder;
        this.closableView = closableView;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The controller's result goes straight back to the dialog, and false leaves the key to
        // the dialog's default handling.
        return controller.handleKeyEvent(holder, closableView, dialog, keyCode, event);
    }
}
