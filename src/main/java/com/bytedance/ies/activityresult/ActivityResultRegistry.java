/*
 * Routes activity results to callbacks by string key. Keys and request codes are kept in two
 * mirror maps, which saveState writes to a Bundle and restoreState reads back; callbacks and
 * pendingCallbacks are not saved. handleResult hands a result to the key's callback and forgets
 * the key when the callback returns non-null; otherwise the result is parked in pendingCallbacks
 * under its request code.
 */
package com.bytedance.ies.activityresult;

import android.content.Intent;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActivityResultRegistry {
    
    /**
     * This callback will be removed once an adequate was invoked.
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.String, kotlin.jvm.functions.Function2<java.lang.Integer, android.content.Intent, kotlin.Unit>> callbacks = new ConcurrentHashMap<>();
    /**
     * Maps a key to its request code; restoreState and removeKey keep it in step with
     * keysByRequestCode.
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.String, java.lang.Integer> requestCodesByKey = new ConcurrentHashMap<>();
    /**
     * Inverse of requestCodesByKey, and the map that saveState writes out.
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.Integer, java.lang.String> keysByRequestCode = new ConcurrentHashMap<>();
    /**
     * While false, handleResult drops results without parking them.
     */
    public boolean enabled = true;
    
    /**
     * key is request code
     */
    public final java.util.concurrent.ConcurrentHashMap<java.lang.Integer, kotlin.Pair<java.lang.Integer, android.content.Intent>> pendingCallbacks = new ConcurrentHashMap<>();
    
    public static final com.bytedance.ies.activityresult.ActivityResultRegistry.Companion Companion = new Companion(null);
    
    /**
     * Reads the request code before removing the key, because after requestCodesByKey.remove the
     * code needed to clear pendingCallbacks and keysByRequestCode would be lost.
     */
    private final void removeKey(java.lang.String key) {
        Integer requestCode = requestCodesByKey.get(key);
        callbacks.remove(key);
        requestCodesByKey.remove(key);
        if (requestCode != null) {
            int code = requestCode.intValue();
            pendingCallbacks.remove(Integer.valueOf(code));
            keysByRequestCode.remove(Integer.valueOf(code));
        }
    }
    
    /**
     * Codes and keys are paired by list position, so the code list must be at least as long as the
     * key list. A null bundle leaves the registry empty and enabled, so later handleResult calls
     * still route results.
     */
    public final void restoreState(@org.jetbrains.annotations.Nullable()
    android.os.Bundle outState) {
        // A saved bundle in which either list is absent restores nothing.
        if (outState != null) {
            ArrayList<Integer> requestCodes = outState.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS_EZ");
            ArrayList<String> keys = outState.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS_EZ");
            if (keys != null && requestCodes != null) {
                // The loop is sized by keys, so any extra request codes are ignored.
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    keysByRequestCode.put(requestCodes.get(i), keys.get(i));
                    requestCodesByKey.put(keys.get(i), requestCodes.get(i));
                }
            }
            return;
        }
        // Nothing was saved, so the registry starts empty and keeps routing results.
        enabled = true;
    }
    
    public final void saveState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        // restoreState pairs codes with keys by position, so the key set and the values must come
        // out in the same order.
        Set<Integer> requestCodes = ((AbstractMap<Integer, String>) keysByRequestCode).keySet();
        outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS_EZ", new ArrayList<>(requestCodes));
        Collection<String> keys = keysByRequestCode.values();
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS_EZ", new ArrayList<>(keys));
    }
    
    public final void handleResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        if (!enabled) {
            return;
        }
        // Example: code 7 is mapped to key "pick" and its callback returns non-null, so pick and
        // code 7 are cleared everywhere. If the callback returns null instead, it is still removed
        // from callbacks, and (resultCode, data) is parked under 7, replacing any earlier result
        // for that code.
        String key = keysByRequestCode.get(requestCode);
        if (key != null) {
            // Removed before invoking so the callback runs at most once per registration.
            Function2<Integer, Intent, Unit> callback = callbacks.remove(key);
            if (callback != null) {
                Object result = callback.invoke(resultCode, data);
                if (result != null) {
                    removeKey(key);
                    return;
                }
            }
        }
        // No callback consumed the result; keep it by request code.
        pendingCallbacks.put(requestCode, new Pair<>(resultCode, data));
    }
    
    public ActivityResultRegistry() {
        super();
    }
    
    @Metadata
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
