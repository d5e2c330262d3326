// Stand-in for the Smaato SDK's Extension (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Extension {

    public static class Builder {
        public List<Verification> adVerifications;

        public Builder setAdVerifications(List<Verification> adVerifications) {
            this.adVerifications = adVerifications;
            return this;
        }
    }
}
