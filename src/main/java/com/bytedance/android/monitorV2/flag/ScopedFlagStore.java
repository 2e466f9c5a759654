/*
 * Records flags per scope, so a flag can be marked once and later checked within that same scope.
 */
package com.bytedance.android.monitorV2.flag;

import android.text.TextUtils;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ScopedFlagStore {

    public Map<String /* scope */ , Map<String /* flag */, Boolean /* isMarked */>> scopedFlags;

    public ScopedFlagStore() {
        scopedFlags = new WeakHashMap<>();
    }

    public void mark(String scope, String flag) {
        // An empty or null scope or flag is ignored, so nothing is recorded.
        if (TextUtils.isEmpty(scope) || TextUtils.isEmpty(flag)) {
            return;
        }
        Map<String, Boolean> existedFlags = scopedFlags.get(scope);
        // The inner map is made the first time a scope is marked.
        if (existedFlags == null) {
            existedFlags = new ConcurrentHashMap<>();
            scopedFlags.put(scope, existedFlags);
        }
        existedFlags.put(flag, true);
    }

    public boolean isMarked(String scope, String flag) {
        if (TextUtils.isEmpty(scope) || TextUtils.isEmpty(flag)) {
            return false;
        }
        Map<String, Boolean> existedFlags = scopedFlags.get(scope);
        if (existedFlags != null) {
            Boolean isMarked = existedFlags.get(flag);
            // A flag that was never marked yields null, which this check turns into false instead
            // of unboxing it.
            return isMarked != null && isMarked;
        }
        return false;
    }
}
