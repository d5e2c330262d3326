// Stand-in for the Smaato SDK's DiConstructor (the SDK itself is not part of this project).
package com.smaato.sdk.core.di;

/**
 * Hands out what the factory registered for a class makes; an unregistered class throws.
 */
public final class DiConstructor {

    private final DiRegistry registry;

    public DiConstructor(DiRegistry registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz) {
        ClassFactory<T> factory = (ClassFactory<T>) registry.factories.get(clazz);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for " + clazz.getName());
        }
        return factory.get(this);
    }
}
