package com.ss.android.token;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * What the token SDK needs from its host: the passport host, a context, and a transport for its
 * requests. TokenManager.init refuses to run before one is set.
 */
public interface TokenService {

    /**
     * Receives the result of a request sent through sendRequest.
     */
    interface TokenCallback {
    }

    void onEvent(String key, String value);

    boolean isReady();

    String getHost();

    Context getContext();

    void sendRequest(String url, Map<String, String> header, Map<String, String> params, boolean post, TokenCallback cb);

    void postJson(String url, JSONObject json);
}
