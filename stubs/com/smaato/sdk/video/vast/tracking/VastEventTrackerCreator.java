// Stand-in for the Smaato SDK's VastEventTrackerCreator (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastScenario;

public class VastEventTrackerCreator {

    public VastEventTracker createEventTracker(VastScenario vastScenario) {
        return new VastEventTracker();
    }
}
