/*
 * Pulls an access token, user id, secret, creation time and contact details out of a result
 * Bundle, then logs in through the session's client with the token and secret. The factory returns
 * a new handler for each create call.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class UserInfoHandler extends LoginHandler {

    /**
     * The *Key fields hold the same strings that parseBundle uses as literals, so changing one of
     * them does not change which keys are read.
     */
    public String accessTokenKey = "access_token";
    public String accessToken;
    public String userIdKey = "user_id";
    public int userId;
    public String secretKey = "secret";
    public String secret;
    public String createdKey = "created";
    public long createdAt;
    public String emailKey = "email";
    public String email;
    public String phoneKey = "phone";
    public String phone;
    public String phoneAccessKeyName = "phone_access_key";
    public String phoneAccessKey;
    public LoginSession.LoginResultCallback callback;

    public UserInfoHandler(LoginSession loginSession) {
        super(loginSession);
    }

    private void parseBundle(Bundle bundle) {
        this.accessToken = bundle.getString("access_token");
        // getInt and getLong give 0 for missing keys, so an absent user id or creation time reads
        // as 0 rather than failing.
        this.userId = bundle.getInt("user_id");
        this.secret = bundle.getString("secret");
        this.createdAt = bundle.getLong("created");
        this.email = bundle.getString("email");
        this.phone = bundle.getString("phone");
        this.phoneAccessKey = bundle.getString("phone_access_key");
    }

    @Override
    public void handleResult(Bundle bundle) {
        if (session == null) return;
        parseBundle(bundle);
        this.callback = this.session.new LoginResultCallback();
        this.session.client.loginWithToken(this.session.appId, this.session.appKey, this.accessToken, this.secret, 0L, this.session.params, this.callback);
    }

    public static class UserInfoFactory implements LoginHandler.LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession loginSession) {
            return new UserInfoHandler(loginSession);
        }
    }
}
