// Stand-in for the Smaato SDK's Creative (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class Creative {

    public static class Builder {
        public CompanionAds companionAds;
        public UniversalAdId universalAdId;
        public Linear linear;

        public Builder setCompanionAds(CompanionAds companionAds) {
            this.companionAds = companionAds;
            return this;
        }

        public Builder setUniversalAdId(UniversalAdId universalAdId) {
            this.universalAdId = universalAdId;
            return this;
        }

        public Builder setLinear(Linear linear) {
            this.linear = linear;
            return this;
        }
    }
}
