// Stand-in for the Mintegral SDK's NativeViewHelper (the SDK itself is not part of this project).
package com.mbridge.msdk.mbnative.controller;

import android.view.View;

import java.util.ArrayList;

public class NativeViewHelper {

    public interface ViewsCallback {
        void onViewsReady(ArrayList<View> views, ArrayList<View> extraViews);
    }
}
