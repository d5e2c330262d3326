// Stand-in for the Smaato SDK's LinkHandler (the SDK itself is not part of this project).
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
}
