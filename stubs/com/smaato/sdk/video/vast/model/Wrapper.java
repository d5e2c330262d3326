// Stand-in for the Smaato SDK's Wrapper (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Wrapper {

    public static class Builder {
        public AdSystem adSystem;
        public List<Verification> adVerifications;

        public Builder setAdSystem(AdSystem adSystem) {
            this.adSystem = adSystem;
            return this;
        }

        public Builder setAdVerifications(List<Verification> adVerifications) {
            this.adVerifications = adVerifications;
            return this;
        }
    }
}
