/*
 * Reads an access token, its lifetime, a uid and a refresh token from a result Bundle, then logs
 * in through the session's client with the access token and lifetime.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class RefreshTokenHandler extends LoginHandler {

    public String accessToken;
    public Long expiresIn;
    public String uid;
    public String refreshToken;
    public LoginSession.LoginResultCallback callback;

    public RefreshTokenHandler(LoginSession loginSession) {
        super(loginSession);
    }

    private void parseBundle(Bundle bundle) {
        accessToken = bundle.getString("access_token");
        // Bundle.getLong returns 0 when "expires_in" is missing, so expiresIn is never null after
        // parsing and a missing lifetime reaches loginWithAccessToken as 0.
        expiresIn = bundle.getLong("expires_in");
        uid = bundle.getString("uid");
        refreshToken = bundle.getString("refresh_token");
    }

    @Override
    public void handleResult(Bundle bundle) {
        if (session == null) return;
        parseBundle(bundle);
        callback = session.new LoginResultCallback();
        session.client.loginWithAccessToken(session.appId, session.appKey, accessToken, expiresIn, session.params, callback) ;
    }

    public static class RefreshTokenFactory implements LoginHandler.LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession loginSession) {
            return new RefreshTokenHandler(loginSession);
        }
    }
}
