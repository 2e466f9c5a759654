/*
 * Handles results registered under "line". It reads only the access token from the Bundle. It
 * calls the token login with the session's app id, key and params, and a session callback for the
 * outcome.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class SimpleTokenHandler extends LoginHandler {

    public static class SimpleTokenHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new SimpleTokenHandler(session);
        }
    }

    public String accessToken;
    public LoginSession.LoginResultCallback listener;

    public SimpleTokenHandler(LoginSession session) {
        super(session);
    }

    private void readAccessToken(Bundle data) {
        accessToken = data.getString("access_token");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readAccessToken(data);
        listener = session.new LoginResultCallback();
        // No lifetime is read, so zero is passed as the expiry.
        session.client.loginByToken(session.appId, session.appKey, accessToken, 0L, session.params, listener);
    }
}
