// Stand-in for the Smaato SDK's InLine (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class InLine {

    public static class Builder {
        public AdSystem adSystem;
        public Advertiser advertiser;

        public Builder setAdSystem(AdSystem adSystem) {
            this.adSystem = adSystem;
            return this;
        }

        public Builder setAdvertiser(Advertiser advertiser) {
            this.advertiser = advertiser;
            return this;
        }
    }
}
