// Stand-in for the Smaato SDK's VastBeaconTrackerCreator (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.simplehttp.SimpleHttpClient;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.MacrosInjectorProviderFunction;

public class VastBeaconTrackerCreator {

    public final Logger logger;
    public final SimpleHttpClient simpleHttpClient;
    public final MacrosInjectorProviderFunction macrosInjectorProviderFunction;

    public VastBeaconTrackerCreator(Logger logger, SimpleHttpClient simpleHttpClient,
                                    MacrosInjectorProviderFunction macrosInjectorProviderFunction) {
        this.logger = logger;
        this.simpleHttpClient = simpleHttpClient;
        this.macrosInjectorProviderFunction = macrosInjectorProviderFunction;
    }

    public VastBeaconTracker createBeaconTracker(VastScenario vastScenario) {
        return new VastBeaconTracker();
    }
}
