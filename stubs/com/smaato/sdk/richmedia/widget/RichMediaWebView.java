// Stand-in for the Smaato SDK's RichMediaWebView (the SDK itself is not part of this project).
package com.smaato.sdk.richmedia.widget;

/**
 * Keeps whether the user clicked the ad content; the host sets the flag on a click.
 */
public class RichMediaWebView {

    boolean clicked;

    public void resetClickedFlag() {
        clicked = false;
    }

    public interface Callback {
        void onAdViolation(String violationType, String url);

        void handleMraidUrl(String url, boolean wasClicked);

        void onUrlClicked(String url);
    }

    public static class RichMediaWebViewClientHolder {

        private final RichMediaWebView webView;

        public RichMediaWebViewClientHolder(RichMediaWebView webView) {
            this.webView = webView;
        }

        public boolean wasClicked() {
            return webView.clicked;
        }
    }
}
