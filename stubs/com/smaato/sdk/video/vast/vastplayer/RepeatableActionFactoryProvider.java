// Stand-in for the Smaato SDK's RepeatableActionFactoryProvider (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

final class RepeatableActionFactoryProvider implements ClassFactory<RepeatableActionFactory> {

    static final RepeatableActionFactoryProvider instance = new RepeatableActionFactoryProvider();

    private RepeatableActionFactoryProvider() {
    }

    @Override
    public RepeatableActionFactory get(DiConstructor diConstructor) {
        return new RepeatableActionFactory();
    }
}
