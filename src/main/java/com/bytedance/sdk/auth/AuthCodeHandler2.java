/*
 * Turns an auth code from a result Bundle into a login call on the session's client; the nested
 * factory creates one handler per LoginSession.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class AuthCodeHandler2 extends LoginHandler {

    public String authCode;
    public LoginSession.LoginResultCallback callback;

    public AuthCodeHandler2(LoginSession loginSession) {
        super(loginSession);
    }

    private void parseBundle(Bundle bundle) {
        this.authCode = bundle.getString("auth_code");
    }

    @Override
    public void handleResult(Bundle bundle) {
        if (session == null) return;
        parseBundle(bundle);
        // Each result gets a fresh callback bound to the session, and loginWithAuthCode receives
        // null where WeixinAuthHandler passes "weixin".
        this.callback = this.session.new LoginResultCallback();
        this.session.client.loginWithAuthCode(this.session.appId, null, authCode, 0L, this.session.params, this.callback);
    }

    public static class AuthCodeFactory implements LoginHandler.LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession loginSession) {
            return new AuthCodeHandler2(loginSession);
        }
    }
}
