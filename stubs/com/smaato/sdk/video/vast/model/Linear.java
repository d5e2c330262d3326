// Stand-in for the Smaato SDK's Linear (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Linear {

    public static class Builder {
        public List<TrackingEvent> trackingEvents;
        public VideoClicks videoClicks;

        public Builder setTrackingEvents(List<TrackingEvent> trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }

        public Builder setVideoClicks(VideoClicks videoClicks) {
            this.videoClicks = videoClicks;
            return this;
        }
    }
}
