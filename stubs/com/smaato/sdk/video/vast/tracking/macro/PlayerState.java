// Stand-in for the Smaato SDK's PlayerState (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking.macro;

public final class PlayerState {

    public final int errorCode;

    private PlayerState(int errorCode) {
        this.errorCode = errorCode;
    }

    public static class Builder {
        private int errorCode;

        public Builder() {
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public PlayerState build() {
            return new PlayerState(errorCode);
        }
    }
}
