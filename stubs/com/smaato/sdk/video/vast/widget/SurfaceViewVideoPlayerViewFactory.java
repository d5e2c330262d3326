// Stand-in for the Smaato SDK's SurfaceViewVideoPlayerViewFactory (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.widget;

public class SurfaceViewVideoPlayerViewFactory {

    public SurfaceViewVideoPlayerViewFactory() {
    }
}
