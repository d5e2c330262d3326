// Stand-in for the Facebook SDK's graph request (the Facebook service is not part of this
// project): the friend list it answers, on the main thread, is empty.
package com.facebook;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;

public class GraphRequest {
    private final GraphJSONArrayCallback callback;

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects);
    }

    private GraphRequest(GraphJSONArrayCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        Log.i("Facebook", "friends request for " + (accessToken == null ? null : accessToken.getUserId()));
        return new GraphRequest(callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // This stub never calls the callback; the SDK calls it once initialization finishes.
            @Override
            public void run() {
                // Always an empty list here; the SDK fetches the friends from the Graph API.
                callback.onCompleted(new JSONArray());
            }
        });
    }
}
