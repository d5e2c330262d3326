// Stand-in for the Smaato SDK's RichMediaAdContentView (the SDK itself is not part of this project).
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView {

    public interface Callback {
        void onHidden(RichMediaAdContentView view);

        void onUnloadView(RichMediaAdContentView view);

        void onPlayVideo(RichMediaAdContentView view, String url);

        void onUrlClicked(RichMediaAdContentView view, String url);
    }
}
