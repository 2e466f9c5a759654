/*
 * Logs in with an authorization code and picks one of three client calls. The constructor copies
 * the session's legacy, web, mobile-check and confirm flags once, so later changes on the session
 * don't affect an existing handler. useCodeFlow is read from the session when the result arrives.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

import java.util.HashMap;

public class AuthCodeHandler extends LoginHandler {

    public static class AuthCodeHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new AuthCodeHandler(session);
        }
    }

    public String authCode;
    public boolean useLegacy;
    public boolean useWeb;
    public boolean checkMobile;
    public boolean skipConfirm;
    public LoginSession.LoginResultCallback listener;

    public AuthCodeHandler(LoginSession session) {
        super(session);
        useLegacy = session.useLegacy;
        useWeb = session.useWeb;
        checkMobile = session.checkMobile;
        skipConfirm = session.skipConfirm;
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
        // useCodeFlow wins over the legacy flag. With neither set, the plain code login runs with
        // zero expiry.
        if (session.useCodeFlow) {
            session.client.loginByCodeFlow(authCode, session.appId, session.appKey, session.params, listener);
        } else if (useLegacy) {
            if (checkMobile) {
                // The params map may be null. The new map is stored on the session, so the
                // check_mobile entry stays for later calls that use session.params.
                if (session.params == null) {
                    session.params = new HashMap<>();
                }
                session.params.put("check_mobile", "1");
            }
            session.client.loginByCodeWithOptions(session.appId, session.appKey, authCode, null, useWeb, skipConfirm, session.params, listener);
        } else {
            session.client.loginByCode(session.appId, session.appKey, authCode, 0L, session.params, listener);
        }
    }
}
