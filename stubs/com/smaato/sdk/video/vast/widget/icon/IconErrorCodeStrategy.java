// Stand-in for the Smaato SDK's IconErrorCodeStrategy (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.widget.icon;

public class IconErrorCodeStrategy {

    public IconErrorCodeStrategy() {
    }
}
