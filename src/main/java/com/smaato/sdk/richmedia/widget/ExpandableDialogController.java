/*
 * Shows given content in a full dialog with a close button and reports expansion, failure and
 * collapse to a holder. expand wraps the content in a ClosableView, builds and shows the dialog,
 * and wires in a show listener that reports expansion. Both the close button and the back key lead
 * to closeExpandable, which only notifies the holder and does not dismiss anything. dismiss closes
 * the stored dialog and clears the reference, so a second call does nothing.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.lifecycle.ActivityProvider;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.util.ViewUtils;
import com.smaato.sdk.richmedia_light.R;

final class ExpandableDialogController {

    @Nullable
    private Dialog dialog;

    interface ExpandableHolder {

        void onExpanded(@NonNull ImageButton expandedCloseButton);

        void onFailedToExpand();

        void onCollapsed(ImageButton expandedCloseButton);
    }

    void expand(@NonNull View contentView,
                @NonNull ExpandableDialogController.ExpandableHolder holder) {
        // With no current activity there is no window to host the dialog, so the holder is told at
        // once that expansion failed.
        final Activity activity = ActivityProvider.get().getCurrentActivity();
        if (activity != null) {
            final ClosableView closableView = new ClosableView(activity);
            closableView.setOnCloseClickListener(() -> closeExpandable(holder, closableView));
            // The content is detached first because Android will not add a view that still has a
            // parent.
            ViewUtils.removeFromParent(contentView);
            closableView.addContent(contentView);
            this.dialog = new Dialog(activity, R.style.smaato_sdk_richmedia_expandable_dialog);
            this.dialog.setContentView(closableView);
            // Touching outside the dialog does not cancel it, so closing goes through the close
            // button or the back key.
            this.dialog.setCanceledOnTouchOutside(false);

            this.dialog.setOnShowListener(new DialogShowListener(holder, closableView));
            this.dialog.setOnKeyListener(new DialogKeyListener(this, holder, closableView));

            this.dialog.show();
        } else {
            holder.onFailedToExpand();
        }
    }

    public boolean handleKeyEvent(ExpandableHolder holder, ClosableView closableView, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's release counts, so one press reports collapse once rather than on
        // both down and up.
        if (keyCode==KeyEvent.KEYCODE_BACK &&
                event.getAction()== KeyEvent.ACTION_UP) {
            closeExpandable(holder, closableView);
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // after the holder is notified.
        return false;
    }

    private void closeExpandable(@NonNull ExpandableHolder holder, @NonNull ClosableView closableView) {
        holder.onCollapsed(closableView.getCloseButton());
    }

    void dismiss() {
        Objects.onNotNull(this.dialog, dialog -> {
            dialog.dismiss();
            this.dialog = null;
        });
    }
}
