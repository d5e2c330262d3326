// Stand-in for the Smaato SDK's VideoSettings (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

class VideoSettings {
    boolean isVideoSoundOn;
}
