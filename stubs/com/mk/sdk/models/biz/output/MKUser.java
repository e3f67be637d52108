// Stand-in for the MK channel SDK's logged-in user (see MKSDK).
package com.mk.sdk.models.biz.output;

public class MKUser {
    private final String userId;
    private final String username;
    private final String token;
    private final String accessToken;

    public MKUser(String userId, String username, String token, String accessToken) {
        this.userId = userId;
        this.username = username;
        this.token = token;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
