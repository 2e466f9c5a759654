/*
 * Reads a token, id, user name and secret from a result Bundle, then logs in through the session's
 * client with the token and secret. The nested factory builds a new handler for each create call.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class AuthTokenHandler extends LoginHandler {

    public String authToken;
    public String id;
    public String userName;
    public String secret;

    public LoginSession.LoginResultCallback callback;

    public AuthTokenHandler(LoginSession loginSession) {
        super(loginSession);
    }

    /**
     * Missing keys leave the fields null; id and userName are stored, but handleResult sends only
     * authToken and secret.
     */
    private void parseBundle(Bundle bundle) {
        authToken = bundle.getString("auth_token");
        id = bundle.getString("id");
        userName = bundle.getString("user_name");
        secret = bundle.getString("secret");
    }

    @Override
    public void handleResult(Bundle bundle) {
        if (session == null) return;
        parseBundle(bundle);
        callback = session.new LoginResultCallback();
        session.client.loginWithToken(session.appId, session.appKey, authToken, secret, 0L, session.params, callback);
    }

    public static class AuthTokenFactory implements LoginHandler.LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession loginSession) {
            return new AuthTokenHandler(loginSession);
        }
    }
}
