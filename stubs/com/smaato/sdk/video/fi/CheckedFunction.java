// Stand-in for the Smaato SDK's CheckedFunction (the SDK itself is not part of this project).
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R, E extends Exception> {
    R apply(T t) throws E;
}
