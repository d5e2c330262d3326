/*
 * Container factory creating a new VideoPlayerPreparer on each request, wired to the
 * VideoPlayerCreator resolved from the same container at that moment.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class VideoPlayerPreparerFactory implements ClassFactory<VideoPlayerPreparer> {

    public static final VideoPlayerPreparerFactory instance = new VideoPlayerPreparerFactory();

    @Override
    public VideoPlayerPreparer get(DiConstructor diConstructor) {
        return new VideoPlayerPreparer(diConstructor.get(VideoPlayerCreator.class));
    }

    private VideoPlayerPreparerFactory() {
    }
}
