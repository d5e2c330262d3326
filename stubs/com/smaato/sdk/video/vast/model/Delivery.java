// Stand-in for the Smaato SDK's Delivery (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public enum Delivery {
    STREAMING, PROGRESSIVE;

    /** Matches the name ignoring case; anything else gives null. */
    public static Delivery parse(String text) {
        for (Delivery delivery : values()) {
            if (delivery.name().equalsIgnoreCase(text)) {
                return delivery;
            }
        }
        return null;
    }
}
