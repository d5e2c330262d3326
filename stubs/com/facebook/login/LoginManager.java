// Stand-in for the Facebook SDK's login manager (the Facebook sign-in service is not part of this
// project): signing in at once gives a token for the asked permissions.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private final String userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("Facebook", "logIn " + permissions + " from " + activity.getLocalClassName());
        AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(), userId, new HashSet<>(permissions)));
    }

    public void logOut() {
        Log.i("Facebook", "logOut");
        AccessToken.setCurrentAccessToken(null);
    }
}
