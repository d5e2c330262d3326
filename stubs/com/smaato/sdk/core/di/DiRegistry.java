// Stand-in for the Smaato SDK's DiRegistry (the SDK itself is not part of this project).
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public final class DiRegistry {

    final Map<Class<?>, ClassFactory<?>> factories = new HashMap<>();

    public <T> void registerFactory(Class<T> clazz, ClassFactory<T> factory) {
        factories.put(clazz, factory);
    }
}
