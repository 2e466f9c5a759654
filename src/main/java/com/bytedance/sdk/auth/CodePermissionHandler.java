/*
 * Logs in with an authorization code that comes with a state value and a granted-permissions
 * string. All three are stored on the handler, but only the code is sent. The code-flow call is
 * used when the session's useCodeFlow is set, otherwise the plain code login.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public class CodePermissionHandler extends LoginHandler {

    public static class CodePermissionHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new CodePermissionHandler(session);
        }
    }

    public String authCode;
    public String state;
    public String grantedPermissions;
    public LoginSession.LoginResultCallback listener;

    public CodePermissionHandler(LoginSession session) {
        super(session);
    }

    /**
     * Reads the auth code, state and granted permissions.
     */
    private void readCodeAndPermissions(Bundle data) {
        authCode = data.getString("auth_code");
        state = data.getString("state");
        // The key is "grantedPermissions" in camel case, while CodeStateHandler reads
        // "granted_permission". A Bundle filled for one handler leaves the other's field null.
        grantedPermissions = data.getString("grantedPermissions");
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readCodeAndPermissions(data);
        listener = session.new LoginResultCallback();
        if (session.useCodeFlow) {
            session.client.loginByCodeFlow(authCode, session.appId, session.appKey, session.params, listener);
        } else {
            session.client.loginByCode(session.appId, session.appKey, authCode, 0L, session.params, listener);
        }
    }
}
