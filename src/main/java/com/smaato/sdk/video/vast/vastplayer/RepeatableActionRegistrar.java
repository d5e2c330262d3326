/*
 * Registration step that, given a DiRegistry, binds RepeatableActionFactory to its shared provider
 * so the container can build that factory when asked.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RepeatableActionRegistrar implements Consumer<DiRegistry> {

    public static final RepeatableActionRegistrar instance = new RepeatableActionRegistrar();

    @Override
    public void accept(DiRegistry registry) {
        registry.registerFactory(RepeatableActionFactory.class, RepeatableActionFactoryProvider.instance);
    }

    private RepeatableActionRegistrar() {
    }
}
