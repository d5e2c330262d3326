// Stand-in for the Smaato SDK's Icon (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class Icon {

    public static class Builder {
        public IconClicks iconClicks;

        public Builder setIconClicks(IconClicks iconClicks) {
            this.iconClicks = iconClicks;
            return this;
        }
    }
}
