package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the session token and the hosts it is sent to. The token is kept in shared preferences, so
 * it survives a restart; requests to a listed host get it as the x-tt-token parameter.
 */
public class TokenCore {
    private static volatile TokenCore instance;

    public final SharedPreferences prefs;
    public final TokenConfig config;
    public final Set<String> keys = new CopyOnWriteArraySet<>();
    public volatile String token;
    public volatile boolean logEnabled;
    public volatile boolean syncPaused;

    private TokenCore(Context context, TokenConfig config) {
        this.prefs = context.getSharedPreferences("token_shared_preference", Context.MODE_PRIVATE);
        this.config = config;
        if (config.hostList != null) {
            keys.addAll(config.hostList);
        }
        token = prefs.getString("x_tt_token", null);
    }

    public static synchronized void init(Context context, TokenConfig config) {
        if (instance == null) {
            instance = new TokenCore(context, config);
        }
    }

    public static TokenCore getInstance() {
        return instance;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void addKeys(Collection<String> keys) {
        this.keys.addAll(keys);
    }

    /**
     * The last non-empty value in tokens becomes the session token; key is the host it came from.
     */
    public void updateTokens(String key, List<TokenInfo> tokens, boolean removeDuplicated) {
        if (key != null) {
            keys.add(key);
        }
        if (tokens == null) {
            return;
        }
        for (TokenInfo info : tokens) {
            if (info != null && !TextUtils.isEmpty(info.value)) {
                token = info.value;
            }
        }
        prefs.edit().putString("x_tt_token", token).apply();
    }

    public void pauseSync() {
        syncPaused = true;
    }

    public void resumeSync() {
        syncPaused = false;
    }

    public void refreshTokens(String key, List<TokenInfo> tokens) {
        updateTokens(key, tokens, true);
    }

    public String getSignedToken(boolean async, boolean readAgain, String key) {
        if (readAgain) {
            token = prefs.getString("x_tt_token", null);
        }
        return token;
    }

    /**
     * Empty unless tokens are enabled, a token is held and the url's host is one of the keys or a subdomain of one;
     * an empty key matches every host.
     */
    public Map<String, String> getExtraParams(String url) {
        Map<String, String> params = new HashMap<>();
        String host = url != null ? Uri.parse(url).getHost() : null;
        if (!config.enabled || TextUtils.isEmpty(token) || host == null) {
            return params;
        }
        for (String key : keys) {
            if (key != null && (key.isEmpty() || host.equals(key) || host.endsWith(key.startsWith(".") ? key : "." + key))) {
                params.put("x-tt-token", token);
                break;
            }
        }
        return params;
    }

    public String getToken() {
        return token;
    }

    /** A logout ends the session: no token is held or sent any more. */
    public void clearToken() {
        token = null;
        prefs.edit().remove("x_tt_token").apply();
    }
}
