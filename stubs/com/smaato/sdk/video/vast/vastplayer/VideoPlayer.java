// Stand-in for the Smaato SDK's VideoPlayer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.video.vast.vastplayer.exception.VideoPlayerException;

interface VideoPlayer {

    void setLifecycleListener(LifecycleListener listener);

    void setOnVolumeChangeListener(OnVolumeChangeListener listener);

    long getCurrentPositionMillis();

    long getDuration();

    int getRingerMode();

    float getCurrentVolume();

    void setVolume(float volume);

    void setSurface(Surface surface);

    void start();

    void pause();

    void stop();

    void release();

    interface LifecycleListener {
        void onStarted(VideoPlayer videoPlayer);

        void onSeekComplete(VideoPlayer videoPlayer);

        void onStopped(VideoPlayer videoPlayer);

        void onCompleted(VideoPlayer videoPlayer);

        void onResumed(VideoPlayer videoPlayer);

        void onPaused(VideoPlayer videoPlayer);

        void onError(VideoPlayer videoPlayer, VideoPlayerException e);

        void onReleased(VideoPlayer videoPlayer);

        void onReset(VideoPlayer videoPlayer);
    }

    interface OnVolumeChangeListener {
        void onVolumeChanged(float newVolume);
    }
}
