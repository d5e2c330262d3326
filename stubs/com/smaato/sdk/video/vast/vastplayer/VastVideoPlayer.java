// Stand-in for the Smaato SDK's VastVideoPlayer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {

    public interface EventListener {
        void onStart(float duration, float volume);
    }
}
