// Stand-in for the Smaato SDK's VastVideoPlayerCreator (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerCreator {

    final VastVideoPlayerViewFactory viewFactory;
    final VastVideoPlayerModelFactory modelFactory;
    final VastVideoPlayerPresenterFactory presenterFactory;

    VastVideoPlayerCreator(VastVideoPlayerViewFactory viewFactory,
                           VastVideoPlayerModelFactory modelFactory,
                           VastVideoPlayerPresenterFactory presenterFactory) {
        this.viewFactory = viewFactory;
        this.modelFactory = modelFactory;
        this.presenterFactory = presenterFactory;
    }
}
