/*
 * Container factory that builds a new VideoPlayerLoader per request from the container's
 * VideoPlayerPreparer and RepeatableActionFactory, always passing true as the skippable argument.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class VideoPlayerLoaderFactory implements ClassFactory<VideoPlayerLoader> {

    public static final VideoPlayerLoaderFactory instance = new VideoPlayerLoaderFactory();

    @Override
    public VideoPlayerLoader get(DiConstructor diConstructor) {
        return new VideoPlayerLoader(diConstructor.get(VideoPlayerPreparer.class),
                diConstructor.get(RepeatableActionFactory.class),
                true);
    }

    private VideoPlayerLoaderFactory() {
    }
}
