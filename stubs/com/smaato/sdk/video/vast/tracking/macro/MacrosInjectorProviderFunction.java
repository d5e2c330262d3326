// Stand-in for the Smaato SDK's MacrosInjectorProviderFunction (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.tracking.macro;

public class MacrosInjectorProviderFunction {
}
