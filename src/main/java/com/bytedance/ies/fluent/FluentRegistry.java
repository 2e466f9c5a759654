/*
 * Process-wide lookup of FluentList instances by string key, held in one static HashMap behind the
 * INSTANCE singleton.
 */
package com.bytedance.ies.fluent;

import com.bytedance.ies.fluent.lifecycle.RestoreSource;

import java.util.HashMap;

@kotlin.Metadata
public final class FluentRegistry {
    public static final FluentRegistry INSTANCE = new FluentRegistry();
    public static final HashMap<String, FluentList<?, ?, ?>> registry = new HashMap<>();

    public final FluentList<?, ?, ?> find(String str) {
        if (str == null) {
            return null;
        }
        return registry.get(str);
    }

    public final void unregister(String str) {
        if (str == null) {
            return;
        }
        registry.remove(str);
    }

    public final boolean register(String str, FluentList<?, ?, ?> fluentList) {
        // Null keys and lists in SHARED lifecycle mode are refused with false; an existing entry
        // under the same key is overwritten.
        if (str == null || fluentList.lifecycleMode == RestoreSource.SHARED) {
            return false;
        }
        registry.put(str, fluentList);
        return true;
    }
}
