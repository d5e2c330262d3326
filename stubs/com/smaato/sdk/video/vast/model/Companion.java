// Stand-in for the Smaato SDK's Companion (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Companion {

    public static class Builder {
        public AdParameters adParameters;
        public List<TrackingEvent> trackingEvents;

        public Builder setAdParameters(AdParameters adParameters) {
            this.adParameters = adParameters;
            return this;
        }

        public Builder setTrackingEvents(List<TrackingEvent> trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }
    }
}
