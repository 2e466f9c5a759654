// Stand-in for the maker's account (passport) SDK entry. It keeps the host's dependency and gives
// the token SDK a service built on it; there is no passport server behind it, so token requests
// are not sent.
package com.ss.android.account;

import android.content.Context;

import com.ss.android.token.TokenManager;
import com.ss.android.token.TokenService;

import java.util.Map;

import org.json.JSONObject;

public final class AccountSdk {
    private static volatile com.ss.android.AccountConfig dependency;

    private AccountSdk() {
    }

    public static com.ss.android.AccountConfig getDependency() {
        return dependency;
    }

    public static void setDependency(final com.ss.android.AccountConfig config) {
        dependency = config;
        TokenManager.setTokenService(new TokenService() {
            @Override
            public void onEvent(String key, String value) {
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public String getHost() {
                return config.getConfigValue();
            }

            @Override
            public Context getContext() {
                return config.getContext();
            }

            @Override
            public void sendRequest(String url, Map<String, String> header, Map<String, String> params, boolean post, TokenCallback cb) {
            }

            @Override
            public void postJson(String url, JSONObject json) {
            }
        });
    }
}
