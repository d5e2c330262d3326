/*
 * Checks the small relay classes of the rich media widget. Each consumer or listener forwards its
 * stored values, or the event it receives, to one callback, and the test records what arrives in
 * got. Callbacks that receive a click also record webView.clicked at call time, so the test can
 * see whether a relay cleared the flag first.
 */
package com.smaato.sdk.richmedia.widget;

import static org.junit.Assert.*;

import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.smaato.sdk.core.util.Whatever;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichMediaRelaysTest {

    private final List<Object> got = new ArrayList<>();
    private final RichMediaAdContentView view = new RichMediaAdContentView();
    private final RichMediaWebView webView = new RichMediaWebView();
    private final ClosableView closable = new ClosableView(RuntimeEnvironment.getApplication());

    private final RichMediaWebView.Callback web = new RichMediaWebView.Callback() {
        public void onAdViolation(String type, String url) { got.add(type + " " + url); }
        public void handleMraidUrl(String url, boolean clicked) { got.add(url + " " + clicked); }
        public void onUrlClicked(String url) { got.add("clicked " + url); }
    };

    private final RichMediaAdContentView.Callback cb = new RichMediaAdContentView.Callback() {
        public void onHidden(RichMediaAdContentView v) { got.add("hidden"); got.add(v); }
        public void onUnloadView(RichMediaAdContentView v) { got.add("unload"); got.add(v); }
        // Reads the flag when called, to capture its value at the moment of the callback.
        public void onPlayVideo(RichMediaAdContentView v, String url) { got.add("play " + url + " " + webView.clicked); got.add(v); }
        public void onUrlClicked(RichMediaAdContentView v, String url) { got.add("url " + url + " " + webView.clicked); got.add(v); }
    };

    private final ExpandableDialogController.ExpandableHolder holder = new ExpandableDialogController.ExpandableHolder() {
        public void onExpanded(ImageButton b) { got.add("expanded"); got.add(b); }
        public void onFailedToExpand() { }
        public void onCollapsed(ImageButton b) { got.add("collapsed"); got.add(b); }
    };

    @Test
    public void webViewRelaysPassViolationUrlOrClickedFlag() {
        webView.clicked = true;
        // Passes the URL together with the web view's clicked flag, which is true here.
        new MraidUrlConsumer(new RichMediaWebView.RichMediaWebViewClientHolder(webView), "mraid://x").accept(web);
        new AutoRedirectConsumer("redirect").accept(web);
        // The JS dialog relays report their violation type with an empty URL, which is why each
        // expected string ends in a space.
        JsAlertDialogConsumer.INSTANCE.accept(web);
        JsBeforeUnloadDialogConsumer.INSTANCE.accept(web);
        JsConfirmDialogConsumer.INSTANCE.accept(web);
        JsPromptDialogConsumer.INSTANCE.accept(web);
        new UrlClickedConsumer("u").accept(web);
        assertEquals(List.of("mraid://x true", "AUTO_REDIRECT redirect", "JS_ALERT_DIALOG ", "JS_ON_BEFORE_UNLOAD_DIALOG ",
                "JS_CONFIRM_DIALOG ", "JS_PROMPT_DIALOG ", "clicked u"), got);
    }

    @Test
    public void hiddenUnloadAndResizeRelaysPassTheirValues() {
        // The accepted value is ignored; the relay calls back with the view it was built with.
        new HiddenViewConsumer(view, cb).accept(new Whatever());
        new UnloadViewConsumer(view, cb).accept(new Whatever());
        // got::add receives the failure message directly.
        new ResizeFailedConsumer("too big").accept(got::add);
        assertEquals(List.of("hidden", view, "unload", view, "too big"), got);
    }

    @Test
    public void urlAndVideoRelaysClearClickBeforeCallback() {
        // The flag is set before each relay so that each can be seen clearing it before it calls
        // back.
        webView.clicked = true;
        new UrlClickConsumer(view, webView, cb).accept("http://a");
        webView.clicked = true;
        new PlayVideoConsumer(view, webView, cb).accept("http://v");
        assertEquals(List.of("url http://a false", view, "play http://v false", view), got);
    }

    @Test
    public void closableViewListenersReachCloseListenerHolderAndController() {
        closable.setOnCloseClickListener(() -> got.add("close"));
        // Clicking the close button runs the closable view's close listener.
        new CloseButtonClickListener(closable).onClick(closable.getCloseButton());
        new DialogShowListener(holder, closable).onShow(null);
        KeyEvent backUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // A back key release reports a collapse with the close button and returns false, leaving
        // the event unconsumed.
        assertFalse(new DialogKeyListener(new ExpandableDialogController(), holder, closable).onKey(null, KeyEvent.KEYCODE_BACK, backUp));
        ImageButton b = closable.getCloseButton();
        assertEquals(List.of("close", "expanded", b, "collapsed", b), got);
    }

    @Test
    public void gestureTouchListenerFeedsDetectorAndDoesNotConsume() {
        var detector = new GestureDetector(RuntimeEnvironment.getApplication(), new SimpleOnGestureListener()) {
            // The detector claims to have handled the event, yet the listener still returns false.
            @Override public boolean onTouchEvent(MotionEvent e) { got.add(e); return true; }
        };
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertFalse(new GestureTouchListener(detector).onTouch(null, down));
        assertEquals(List.of(down), got);
    }
}
