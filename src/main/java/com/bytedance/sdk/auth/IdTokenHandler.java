/*
 * Logs in with an ID token for the "google" provider. handleResult chooses which of two Bundle
 * layouts to read from the session's loginType. It then passes the token and expiry to the
 * client's ID-token login with a null third argument. Type 0 always uses the profile layout. Type
 * 1 asks an AvailabilityChecker fetched from AuthSdk. Any other type uses the token layout.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.spi.AvailabilityChecker;

public class IdTokenHandler extends LoginHandler {

    public static class IdTokenHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new IdTokenHandler(session);
        }
    }

    public LoginSession.LoginResultCallback listener;
    public String idToken;
    public long expireTime;
    public String id;
    public String displayName;

    public IdTokenHandler(LoginSession session) {
        super(session);
    }

    private void readIdToken(Bundle data) {
        idToken = data.getString("id_token");
        expireTime = data.getLong("access_token_expiration_time");
    }

    private void readProfile(Bundle data) {
        id = data.getString("id");
        // The profile layout's key is "idToken", not "id_token". id and displayName stay on the
        // handler and are not sent.
        idToken = data.getString("idToken");
        expireTime = data.getLong("expire_in", 0L);
        displayName = data.getString("display_name");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readByLoginType(data, session.loginType);
        listener = session.new LoginResultCallback();
        session.client.loginByIdToken(session.appId, session.appKey, null, idToken, expireTime, session.params, listener);
    }

    private void readByLoginType(Bundle data, int loginType) {
        // Example: loginType 1 with no registered checker gives a null checker, so readIdToken
        // runs.
        if (loginType == 0) {
            readProfile(data);
        } else if (loginType == 1) {
            // the profile layout is only used when the checker reports it as available
            AvailabilityChecker checker = AuthSdk.get(AvailabilityChecker.class);
            if (checker != null && checker.isAvailable()) {
                readProfile(data);
            } else {
                readIdToken(data);
            }
        } else {
            readIdToken(data);
        }
    }
}
