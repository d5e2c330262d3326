// Stand-in for the Facebook SDK's access token (the Facebook service is not part of this project).
package com.facebook;

import java.util.Set;

public final class AccessToken {
    /**
     * Kept only in memory, unlike the SDK, which saves the current token across restarts.
     */
    private static AccessToken current = null;
    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
