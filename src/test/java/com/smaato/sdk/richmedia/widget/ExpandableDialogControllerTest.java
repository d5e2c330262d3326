/*
 * Checks ExpandableDialogController. expand() moves a view into a styled dialog, wrapped in a
 * ClosableView, and reports to an ExpandableHolder. The dialog's key, close and dismiss paths then
 * report a collapse. Holder callbacks are appended to got, so each test compares the exact
 * sequence and the close button passed. expand() needs a current activity in the ActivityProvider
 * singleton, which clearActivity resets after each test.
 */
package com.smaato.sdk.richmedia.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.smaato.sdk.core.lifecycle.ActivityProvider;
import com.smaato.sdk.richmedia_light.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExpandableDialogControllerTest {

    /**
     * Records each callback name followed by the button it received.
     */
    private final List<Object> got = new ArrayList<>();
    private final ExpandableDialogController controller = new ExpandableDialogController();
    private final ExpandableDialogController.ExpandableHolder holder = new ExpandableDialogController.ExpandableHolder() {
        public void onExpanded(ImageButton b) { got.add("expanded"); got.add(b); }
        public void onFailedToExpand() { got.add("failed"); }
        public void onCollapsed(ImageButton b) { got.add("collapsed"); got.add(b); }
    };
    private View content;
    private ImageButton close;

    @After
    public void clearActivity() {
        // The provider is a singleton. Without this reset the activity would leak into the next
        // test, including the one that expects no activity.
        ActivityProvider.get().setCurrentActivity(null);
    }

    private Dialog expand() {
        var activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityProvider.get().setCurrentActivity(activity);
        content = new View(activity);
        // Gives content a parent before expanding, as a view already shown in a layout would have.
        new FrameLayout(activity).addView(content);
        controller.expand(content, holder);
        // Runs the work the controller posted to the main looper, so the dialog is shown before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // After expansion the content sits inside a ClosableView, whose close button is the one
        // passed to the holder.
        close = ((ClosableView) content.getParent()).getCloseButton();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void expandShowsContentInStyledDialogAndTellsHolder() {
        Dialog dialog = expand();
        assertTrue(dialog.isShowing());
        assertEquals(R.style.smaato_sdk_richmedia_expandable_dialog,
                ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        // The shared root view shows that the content now lives in the dialog's window.
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());
        assertEquals(List.of("expanded", close), got);
    }

    @Test
    public void expandWithoutActivityFails() {
        controller.expand(new View(RuntimeEnvironment.getApplication()), holder);
        // With no current activity, only onFailedToExpand is called and no dialog is created.
        assertEquals(List.of("failed"), got);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyBackKeyReleaseCollapses() {
        Dialog dialog = expand();
        got.clear();
        // A back key press and a non-back key release are both ignored.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of(), got);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("collapsed", close), got);
    }

    @Test
    public void closeCollapsesAndOnlyDismissClosesDialogSafelyTwice() {
        Dialog dialog = expand();
        got.clear();
        // Clicking close reports a collapse but leaves the dialog showing. Only dismiss() closes
        // it, and a second dismiss() does not throw.
        close.performClick();
        assertEquals(List.of("collapsed", close), got);
        assertTrue(dialog.isShowing());
        controller.dismiss();
        controller.dismiss();
        assertFalse(dialog.isShowing());
    }
}
