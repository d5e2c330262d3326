// Stand-in for the Smaato SDK's ClassFactory (the SDK itself is not part of this project).
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
