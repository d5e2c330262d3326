// Stand-in for the Smaato SDK's Whatever (the SDK itself is not part of this project).
package com.smaato.sdk.core.util;

public class Whatever {
}
