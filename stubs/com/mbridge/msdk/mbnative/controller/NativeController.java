// Stand-in for the Mintegral SDK's NativeController (the SDK itself is not part of this project).
package com.mbridge.msdk.mbnative.controller;

import android.content.Context;

public class NativeController {

    String placementId;
    String unitId;
    Context context;

    public NativeController(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
