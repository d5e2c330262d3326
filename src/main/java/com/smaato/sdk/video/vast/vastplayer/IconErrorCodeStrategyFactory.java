/*
 * Container factory that hands out a new IconErrorCodeStrategy on every request; it needs nothing
 * from the container, and the private constructor leaves the static instance as the only factory
 * object.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.widget.icon.IconErrorCodeStrategy;

public final class IconErrorCodeStrategyFactory implements ClassFactory<IconErrorCodeStrategy> {

    public static final IconErrorCodeStrategyFactory instance = new IconErrorCodeStrategyFactory();

    @Override
    public IconErrorCodeStrategy get(DiConstructor diConstructor) {
        return new IconErrorCodeStrategy();
    }

    private IconErrorCodeStrategyFactory() {
    }
}
