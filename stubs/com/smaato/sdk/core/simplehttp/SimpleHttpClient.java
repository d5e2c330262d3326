// Stand-in for the Smaato SDK's SimpleHttpClient (the SDK itself is not part of this project).
package com.smaato.sdk.core.simplehttp;

public class SimpleHttpClient {
}
