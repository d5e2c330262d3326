// Stand-in for the Smaato SDK's NonNullConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.fi;

import androidx.annotation.NonNull;

public interface NonNullConsumer<T> {
    void accept(@NonNull T t);
}
