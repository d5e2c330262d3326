// Stand-in for the Smaato SDK's LogDomain (the SDK itself is not part of this project).
package com.smaato.sdk.core.log;

public enum LogDomain {
    VAST
}
