// Stand-in for the Smaato SDK's StaticResource (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class StaticResource {

    public enum CreativeType {
        IMAGE_PNG("image/png"), IMAGE_JPEG("image/jpeg");

        private final String mimeType;

        CreativeType(String mimeType) {
            this.mimeType = mimeType;
        }

        /** Matches the MIME type ignoring case; anything else gives null. */
        public static CreativeType parse(String value) {
            for (CreativeType type : values()) {
                if (type.mimeType.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
