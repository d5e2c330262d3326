/*
 * Container factory that builds a VastVideoPlayerCreator from the view, model and presenter
 * factories it resolves from the container; a new creator is made on every call, so each request
 * gets an independent object.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class VastVideoPlayerCreatorFactory implements ClassFactory<VastVideoPlayerCreator> {

    public static final VastVideoPlayerCreatorFactory instance = new VastVideoPlayerCreatorFactory();

    @Override
    public VastVideoPlayerCreator get(DiConstructor diConstructor) {
        return new VastVideoPlayerCreator(diConstructor.get(VastVideoPlayerViewFactory.class),
                diConstructor.get(VastVideoPlayerModelFactory.class),
                diConstructor.get(VastVideoPlayerPresenterFactory.class)
        );
    }

    private VastVideoPlayerCreatorFactory() {
    }
}
