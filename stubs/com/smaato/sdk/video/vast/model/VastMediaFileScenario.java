// Stand-in for the Smaato SDK's VastMediaFileScenario (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
    public MediaFile mediaFile;
    public long duration;
    public VideoClicks videoClicks;
}
