/*
 * Logs in with an access token plus a MAC key. It builds its own params map rather than sending
 * the session map directly, and passes a null key and zero expiry.
 */
package com.bytedance.sdk.auth;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class MacTokenHandler extends LoginHandler {

    public static class MacTokenHandlerFactory implements LoginHandlerFactory {
        @Override
        public LoginHandler create(LoginSession session) {
            return new MacTokenHandler(session);
        }
    }

    public String accessToken;
    public String macKey;
    public LoginSession.LoginResultCallback listener;
    public HashMap<String, String> params;

    public MacTokenHandler(LoginSession session) {
        super(session);
    }

    private void readMacToken(Bundle data, Map<String, String> extra) {
        accessToken = data.getString("access_token");
        macKey = data.getString("mac_key");
        // A fresh map is built on each call: mac_key goes in first, then the session params are
        // copied over it. So a session "mac_key" entry overrides the Bundle value, and the session
        // map itself is left unchanged.
        params = new HashMap<>();
        params.put("mac_key", macKey);
        if (extra != null) {
            params.putAll(extra);
        }
    }

    @Override
    public void handleResult(Bundle data) {
        if (session == null) {
            return;
        }
        readMacToken(data, session.params);
        listener = session.new LoginResultCallback();
        session.client.loginByToken(session.appId, null, accessToken, 0L, params, listener);
    }
}
