// Stand-in for the Smaato SDK's Consumer (the SDK itself is not part of this project).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
