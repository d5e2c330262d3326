/*
 * Container factory producing a new SurfaceViewVideoPlayerViewFactory for each request without
 * reading any dependency from the container; the private constructor makes the static instance the
 * only object of this class.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.widget.SurfaceViewVideoPlayerViewFactory;

public final class SurfaceViewVideoPlayerViewFactoryProvider implements ClassFactory<SurfaceViewVideoPlayerViewFactory> {

    public static final SurfaceViewVideoPlayerViewFactoryProvider instance = new SurfaceViewVideoPlayerViewFactoryProvider();

    @Override
    public SurfaceViewVideoPlayerViewFactory get(DiConstructor diConstructor) {
        return new SurfaceViewVideoPlayerViewFactory();
    }

    private SurfaceViewVideoPlayerViewFactoryProvider() {
    }
}
