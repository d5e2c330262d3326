// Stand-in for the Smaato SDK's VideoClicks (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class VideoClicks {

    public static class Builder {
        public VastBeacon clickThrough;

        public Builder setClickThrough(VastBeacon clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }
    }
}
