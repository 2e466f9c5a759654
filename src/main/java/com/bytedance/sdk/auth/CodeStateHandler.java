/*
 * Handles authorization-code results registered for "tiktok" in AuthBase. The result also carries
 * state, a granted permission and an extras Bundle. Only the code goes to the server. Legacy mode
 * calls the options variant with the web and confirm flags, which are copied from the session when
 * the handler is built. Otherwise the plain code login runs with zero expiry.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class CodeStateHandler extends LoginHandler {

    public static class CodeStateHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new CodeStateHandler(session);
        }
    }

    public String authCode;
    public String state;
    public String grantedPermission;
    public Bundle extras;
    public boolean useLegacy;
    public boolean useWeb;
    public boolean skipConfirm;
    public LoginSession.LoginResultCallback listener;

    public CodeStateHandler(LoginSession session) {
        super(session);
        // Flags are snapshotted here. This handler never looks at useCodeFlow or checkMobile.
        useLegacy = session.useLegacy;
        useWeb = session.useWeb;
        skipConfirm = session.skipConfirm;
    }

    private void readAuthState(Bundle data) {
        authCode = data.getString("auth_code");
        state = data.getString("state");
        grantedPermission = data.getString("granted_permission");
        // getBundle returns null when there is no "extras" entry. extras is kept on the handler
        // only.
        extras = data.getBundle("extras");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readAuthState(data);
        listener = session.new LoginResultCallback();
        if (useLegacy) {
            session.client.loginByCodeWithOptions(session.appId, session.appKey, authCode, null, useWeb, skipConfirm, session.params, listener);
        } else {
            session.client.loginByCode(session.appId, session.appKey, authCode, 0L, session.params, listener);
        }
    }
}
