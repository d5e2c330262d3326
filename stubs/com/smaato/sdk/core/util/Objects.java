// Stand-in for the Smaato SDK's Objects (the SDK itself is not part of this project).
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {

    private Objects() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> void onNotNull(T obj, Consumer<T> consumer) {
        if (obj != null) {
            consumer.accept(obj);
        }
    }
}
