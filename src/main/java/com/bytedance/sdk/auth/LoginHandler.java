/*
 * Base for per-provider result handlers. A factory creates each handler bound to a LoginSession,
 * and handleResult turns an authorization Bundle into a server login.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

public abstract class LoginHandler {

    public interface LoginHandlerFactory {
        LoginHandler create(LoginSession session);
    }

    public LoginSession session;

    public LoginHandler(LoginSession session) {
        this.session = session;
    }

    public abstract void handleResult(Bundle data);
}
