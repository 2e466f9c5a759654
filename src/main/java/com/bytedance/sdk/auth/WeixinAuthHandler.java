/*
 * Parses an auth code, state, url and openId from a result Bundle and submits the code to the
 * session's client, tagged with the "weixin" type string.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class WeixinAuthHandler extends LoginHandler {
    public String authCode;
    public String state;
    public String url;
    public String openId;
    public LoginSession.LoginResultCallback callback;

    public WeixinAuthHandler(LoginSession loginSession) {
        super(loginSession);
    }

    private void parseBundle(Bundle bundle) {
        authCode = bundle.getString("auth_code");
        state = bundle.getString("state");
        url = bundle.getString("url");
        // This key is "openId" in camel case, unlike the snake-case keys used elsewhere, so
        // whatever fills the bundle must use exactly this spelling.
        openId = bundle.getString("openId");
    }

    @Override
    public void handleResult(Bundle bundle) {
        if (session == null) return;
        parseBundle(bundle);
        callback = session.new LoginResultCallback();
        session.client.loginWithAuthCode(session.appId, "weixin", authCode, 0L, session.params, callback);
    }

    public static class WeixinAuthFactory implements LoginHandler.LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession loginSession) {
            return new WeixinAuthHandler(loginSession);
        }
    }
}
