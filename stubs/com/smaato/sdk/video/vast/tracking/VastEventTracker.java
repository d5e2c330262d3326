// Stand-in for the Smaato SDK's VastEventTracker (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
}
