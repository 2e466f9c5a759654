/*
 * Fans token union events out to the registered callbacks. They live in a copy-on-write list, so
 * each notify walks a snapshot taken when its loop starts: a callback registered during a notify
 * is not seen by that loop, and notifies from several threads need no lock. Each notify runs the
 * callbacks on the caller's thread in registration order.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionCallback;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Holds the callbacks registered through TokenUnionFacade and tells each of them, in order of
 * registration.
 */
public class TokenUnionCallbackManager {
    private final CopyOnWriteArrayList<TokenUnionCallback> callbacks = new CopyOnWriteArrayList<>();

    private static final class InstanceHolder {
        private static final TokenUnionCallbackManager INSTANCE = new TokenUnionCallbackManager();
    }

    public static TokenUnionCallbackManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null is ignored, and a callback already in the list (by equals) is not added again, so it
     * hears each event once.
     */
    public void registerCallback(TokenUnionCallback callback) {
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    public void notifyCommonParamsFirstSuccess() {
        // An exception thrown by one callback leaves this loop, so the callbacks after it miss
        // that event; the same holds for every notify below.
        for (TokenUnionCallback callback : callbacks) {
            callback.onCommonPramsFirstSuccess();
        }
    }

    public void notifyCommonParamsUpdate() {
        for (TokenUnionCallback callback : callbacks) {
            callback.onUpdateCommonPrams();
        }
    }

    public void notifySettingsStatus(boolean success, JSONObject config) {
        for (TokenUnionCallback callback : callbacks) {
            callback.onSettingsStatusCallback(success, config);
        }
    }

    public void notifyTokenSuccess(boolean hasValue) {
        for (TokenUnionCallback callback : callbacks) {
            callback.onTokenSuccess(hasValue);
        }
    }
}
