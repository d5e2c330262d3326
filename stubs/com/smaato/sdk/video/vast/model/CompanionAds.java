// Stand-in for the Smaato SDK's CompanionAds (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class CompanionAds {

    public enum Required {
        ALL, ANY;

        /** Matches the name ignoring case; anything else gives null. */
        public static Required parse(String value) {
            for (Required required : values()) {
                if (required.name().equalsIgnoreCase(value)) {
                    return required;
                }
            }
            return null;
        }
    }
}
