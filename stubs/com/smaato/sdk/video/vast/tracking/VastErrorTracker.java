// Stand-in for the Smaato SDK's VastErrorTracker (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

/**
 * The SDK sends the VAST error beacons here; the stand-in sends nothing.
 */
public class VastErrorTracker {

    public void track(PlayerState playerState) {
    }
}
