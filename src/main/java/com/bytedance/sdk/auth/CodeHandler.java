/*
 * Logs in with only an authorization code. handleResult reads "auth_code" from the Bundle and
 * calls the client's code login. It passes the session's app id, a null key, zero expiry and the
 * session params.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class CodeHandler extends LoginHandler {

    public static class CodeHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new CodeHandler(session);
        }
    }

    public String authCode;
    public LoginSession.LoginResultCallback listener;

    public CodeHandler(LoginSession session) {
        super(session);
    }

    private void readAuthCode(Bundle data) {
        authCode = data.getString("auth_code");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readAuthCode(data);
        listener = session.new LoginResultCallback();
        // The outcome goes back to the session through the callback created just above.
        session.client.loginByCode(session.appId, null, authCode, 0L, session.params, listener);
    }
}
