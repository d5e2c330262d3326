/*
 * Supplies the dependency-injection container with a VastBeaconTrackerCreator built from the
 * container's logger, HTTP client and macro-injector provider, through one shared factory
 * instance.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.simplehttp.SimpleHttpClient;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.macro.MacrosInjectorProviderFunction;

public final class BeaconTrackerCreatorFactory implements ClassFactory<VastBeaconTrackerCreator> {

    public static final BeaconTrackerCreatorFactory instance = new BeaconTrackerCreatorFactory();

    @Override
    public VastBeaconTrackerCreator get(DiConstructor diConstructor) {
        // Each call builds a new creator and looks up its three dependencies from the container at
        // call time.
        return new VastBeaconTrackerCreator(
                DiLogLayer.getLoggerFrom(diConstructor),
                diConstructor.get(SimpleHttpClient.class),
                diConstructor.get(MacrosInjectorProviderFunction.class));
    }

    private BeaconTrackerCreatorFactory() {
    }
}
