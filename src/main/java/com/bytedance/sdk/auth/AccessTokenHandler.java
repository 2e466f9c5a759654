/*
 * Turns a successful third-party authorization that carries an access token into a server login.
 * The factory binds a handler to a session. handleResult copies the token, user id and lifetime
 * out of the Bundle. It then passes them, with the session's app id, key and params, to the
 * client's token login. The outcome is reported through a new session callback.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class AccessTokenHandler extends LoginHandler {

    public static class AccessTokenHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new AccessTokenHandler(session);
        }
    }

    public String userId;
    public String accessToken;
    public long expiresIn;
    public LoginSession.LoginResultCallback listener;

    public AccessTokenHandler(LoginSession session) {
        super(session);
    }

    private void readTokens(Bundle data) {
        accessToken = data.getString("access_token");
        userId = data.getString("user_id");
        expiresIn = data.getLong("expires_in");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readTokens(data);
        listener = session.new LoginResultCallback();
        session.client.loginByToken(session.appId, session.appKey, accessToken, expiresIn, session.params, listener);
    }
}
