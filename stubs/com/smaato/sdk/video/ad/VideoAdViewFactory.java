// Stand-in for the Smaato SDK's VideoAdViewFactory (the SDK itself is not part of this project).
package com.smaato.sdk.video.ad;

public class VideoAdViewFactory {

    public interface VideoPlayerListener {
        void onVideoStarted(float duration, float volume, Runnable onStartedCallback);
    }
}
