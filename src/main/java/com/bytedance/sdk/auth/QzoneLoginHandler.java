/*
 * Logs in with a token result whose lifetime arrives as text. It reads the open id, the token and
 * the expires_in string, then turns the string into a long. It calls the token login with the
 * fixed "qzone_sns" in the key slot.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

import com.bytedance.sdk.account.utils.NumberUtils;

public class QzoneLoginHandler extends LoginHandler {

    public static class QzoneLoginHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new QzoneLoginHandler(session);
        }
    }

    public String accessToken;
    public String openId;
    public String expiresInText;
    public long expireTime;
    public LoginSession.LoginResultCallback listener;

    public QzoneLoginHandler(LoginSession session) {
        super(session);
    }

    private void readTokens(Bundle extras) {
        openId = extras.getString("openid");
        accessToken = extras.getString("access_token");
        expiresInText = extras.getString("expires_in");
        // 0L is the default passed to the parser. openId stays on the handler, and only the token
        // and expiry are sent.
        expireTime = NumberUtils.parseLong(expiresInText, 0L);
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readTokens(data);
        listener = session.new LoginResultCallback();
        session.client.loginByToken(session.appId, "qzone_sns", accessToken, expireTime, session.params, listener);
    }
}
