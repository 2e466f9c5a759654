/*
 * Handles token results registered under "kakaotalk". It reads the access token and its lifetime
 * from the Bundle. It sends them, with the session's app id, key and params, to the client's token
 * login.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class ExpiringTokenHandler extends LoginHandler {

    public static class ExpiringTokenHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new ExpiringTokenHandler(session);
        }
    }

    public String accessToken;
    public long expireIn;
    public LoginSession.LoginResultCallback listener;

    public ExpiringTokenHandler(LoginSession session) {
        super(session);
    }

    private void readTokens(Bundle data) {
        accessToken = data.getString("access_token");
        // The key is "expire_in", not "expires_in". An absent value gives 0.
        expireIn = data.getLong("expire_in", 0L);
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readTokens(data);
        listener = session.new LoginResultCallback();
        session.client.loginByToken(session.appId, session.appKey, accessToken, expireIn, session.params, listener);
    }
}
