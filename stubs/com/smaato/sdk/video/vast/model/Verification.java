// Stand-in for the Smaato SDK's Verification (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class Verification {

    public static class Builder {
        public String verificationParameters;
        public ViewableImpression viewableImpression;

        public Builder setVerificationParameters(String verificationParameters) {
            this.verificationParameters = verificationParameters;
            return this;
        }

        public Builder setViewableImpression(ViewableImpression viewableImpression) {
            this.viewableImpression = viewableImpression;
            return this;
        }
    }
}
