// Stand-in for the Smaato SDK's ResizeManager (the SDK itself is not part of this project).
package com.smaato.sdk.richmedia.widget;

public class ResizeManager {

    public interface Listener {
        void onResizeFailed(String reason);
    }
}
