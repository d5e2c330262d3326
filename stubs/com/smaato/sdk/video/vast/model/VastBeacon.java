// Stand-in for the Smaato SDK's VastBeacon (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
}
