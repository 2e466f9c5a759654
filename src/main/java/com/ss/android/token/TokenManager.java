/*
 * A static facade that keeps pluggable collaborators (a TokenService for requests, host and
 * context, a session header provider, parameter providers and listeners) and forwards token work
 * to the TokenCore singleton once init has run. Keys given to addKeys before init are buffered in
 * pendingKeys and handed to TokenCore during init. Most TokenCore-backed calls check initialized
 * and otherwise do nothing or return null, while the network helpers check tokenService for null.
 * setTokenService must be called before init, or init throws.
 */
package com.ss.android.token;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.KeyValuePair;
import com.ss.android.UserInfoProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class TokenManager {
    public static TokenService tokenService;
    public static UserInfoProvider sessionProvider;
    /**
     * Consulted in list order by getExtraParams, so a later provider overwrites an earlier one's
     * value for the same key; null entries are skipped.
     */
    public static List<ParamProvider> interceptors = new ArrayList<>();
    public static ResultListener2 resultListener;
    public static StateListener stateListener;
    public static ErrorListener errorListener;

    public static boolean loggedIn = false;
    /**
     * Read once, inside init, and copied into TokenCore, so a change made after init does not
     * reach TokenCore through this class.
     */
    public static volatile boolean logEnabled = true;
    /**
     * Set to true only inside the synchronized init; volatile so the unsynchronized readers below
     * see the change.
     */
    public static volatile boolean initialized;

    // 需要加进来的key
    public static Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());


    public interface ResultListener2 {
        void onResult(int cmd, String key, String payload);
    }


    public interface StateListener {
        void onChanged(boolean online);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    /**
     * A second call does nothing. Because init and addKeys both lock the class, a concurrent
     * addKeys either lands in pendingKeys before the flush or goes straight to TokenCore
     * afterwards, so no key is lost.
     */
    public static synchronized void init(Context context, TokenConfig config) {
        if (!initialized) {
            if (tokenService == null) {
                throw new IllegalStateException("did not call TokenManager.setTokenService()!");
            }

            TokenCore.init(context, config);
            TokenCore.getInstance().setLogEnabled(logEnabled);
            initialized = true;

            // 不为空 增补进入的keys
            if (pendingKeys.size() != 0) {
                // The flush runs after initialized is set, and the set is then replaced by null;
                // if nothing was buffered, the empty set stays.
                TokenCore.getInstance().addKeys( pendingKeys);
                pendingKeys.clear();
                pendingKeys = null;
            }
        }
    }

    public static void setTokenService(TokenService service) {
        tokenService = service;
    }

    public static void setResultListener(ResultListener2 listener) {
        resultListener = listener;
    }

    public static void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public static void addParam(String key, String value) {
    }

    public static void onEvent(String key, String value) {
        if (tokenService != null) {
            tokenService.onEvent(key, value);
        }
    }

    public static synchronized void addKeys(Collection<String> keys) {
        if (initialized) {
            TokenCore.getInstance().addKeys(keys);
        } else {
            // pendingKeys becomes null only after a flush in init, which also sets initialized, so
            // this branch sees a live set.
            if (pendingKeys != null) {
                pendingKeys.addAll(keys);
            }
        }
    }

    public static void updateTokens(String key, List<TokenInfo> tokens, boolean removeDuplicated) {
        if (initialized) {
            TokenCore.getInstance().updateTokens(key, tokens, removeDuplicated);
        }
    }

    public static void setLoggedIn(boolean loggedIn) {
        TokenManager.loggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Returns false when no service is set; otherwise the service decides.
     */
    public static boolean isReady() {
        if (tokenService != null) {
            return tokenService.isReady();
        }
        return false;
    }

    /**
     * Sent as a non-POST request with only the logout_from parameter and no session header.
     */
    public static void logout(String logoutFrom, TokenService.TokenCallback cb) {
        Map<String, String> params = new HashMap<>();
        params.put("logout_from", logoutFrom);
        sendRequest("https://" + getHost() + "/passport/user/logout/", null, params, false, cb);
    }

    public static void fetchAccountInfo(String scene, TokenService.TokenCallback cb) {
        Map<String, String> params = new HashMap<>();
        params.put("scene", scene);
        Map<String, String> header = new HashMap<>();
        // realtime is true here; the header is added only when a session provider is set and
        // returns a pair.
        KeyValuePair headerPair = getSessionHeader(true);
        if (headerPair != null) {
            header.put(headerPair.key, headerPair.value);
        }

        sendRequest("https://" + getHost() + "/passport/account/info/v2/", header, params, true, cb);
    }

    public static void pauseSync() {
        if (initialized) {
            TokenCore.getInstance().pauseSync();
        }
    }

    public static void resumeSync() {
        if (initialized) {
            TokenCore.getInstance().resumeSync();
        }
    }


    public static void refreshTokens(String skey, List<TokenInfo> tokens) {
        if (initialized) {
            TokenCore.getInstance().refreshTokens(skey, tokens);
            if (interceptors != null) {
                for (Object obj : interceptors) {
                }
            }
        }
    }

    public static String getSignedToken(boolean async, boolean readAgain, String key) {
        // Unlike the other TokenCore accessors this does not check initialized, so callers should
        // reach it only after init.
        return TokenCore.getInstance().getSignedToken(async, readAgain, key);
    }


    public static String buildUrl(String path) {
        return "https://" + getHost() + path;
    }

    /**
     * Returns null before init. Provider maps are written into the map TokenCore returned, or a
     * new one if that was null: TokenCore giving {a=1} and a provider giving {a=2, b=3} yields
     * {a=2, b=3}.
     */
    public static Map<String, String> getExtraParams(String url) {
        if (initialized) {
            Map<String, String> result = TokenCore.getInstance().getExtraParams(url);

            if (interceptors != null) {
                if (result == null) {
                    result = new HashMap<>();
                }

                Map<String, String> cur;
                for (ParamProvider provider : interceptors) {
                    if (provider != null) {
                        cur = provider.getParams(url);
                        if (cur != null) {
                            result.putAll(cur);
                        }
                    }
                }
            }
            return result;
        }
        return null;
    }

    public static String getHost() {
        // No null check on tokenService, so buildUrl, logout and fetchAccountInfo require a
        // service to be set first.
        return tokenService.getHost();
    }

    public static Context getContext() {
        if (tokenService != null) {
            return tokenService.getContext();
        }
        return null;
    }

    public static void sendRequest(String url, Map<String, String> header, Map<String, String> params, boolean post, TokenService.TokenCallback cb) {
        if (tokenService != null) {
            tokenService.sendRequest(url, header, params, post, cb);
        }
    }

    public static boolean isNetworkConnected() {
        // Reports false when there is no context, no active network, or any exception from the
        // connectivity lookup.
        Context c = getContext();
        if (c == null) {
            return false;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                return info != null && info.isConnected();
            } catch (Exception ex) {
            }
            return false;
        }
    }

    public static void postJson(String url, JSONObject json) {
        if (tokenService != null) {
            tokenService.postJson(url, json);
        }
    }

    public static void notifyError(Throwable error) {
        ErrorListener listener = errorListener;
    }

    public static void notifyResult(int type, String key, String payload) {
        ResultListener2 listener = resultListener;
    }

    /**
     * The field is read once into a local so a concurrent setStateListener(null) between the check
     * and the call cannot cause a NullPointerException.
     */
    public static void notifyStateChanged(boolean online) {
        StateListener listener = stateListener;
        if (listener != null) {
            listener.onChanged(online);
        }
    }

    public static KeyValuePair getSessionHeader(boolean realtime) {
        if (sessionProvider != null) {
            return sessionProvider.getSessionHeader(realtime);
        }
        return null;
    }

    public static String getToken() {
        if (initialized) {
            return TokenCore.getInstance().getToken();
        }
        return null;
    }
}
