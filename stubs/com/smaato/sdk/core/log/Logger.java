// Stand-in for the Smaato SDK's Logger (the SDK itself is not part of this project).
package com.smaato.sdk.core.log;

public interface Logger {
    void debug(LogDomain domain, String message);
}
