/*
 * Immutable pair of a user id and its token, built from a token reply.
 */
package com.zeus.sdk.param;

public class AresToken {

    private final String userId;

    private final String token;

    public AresToken(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
