/*
 * Holds a map of named boolean flags, backed by a concurrent map.
 */
package com.bytedance.android.monitorV2.flag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {

    public Map<String, Boolean> flags;

    public FlagStore() {
        flags = new ConcurrentHashMap<>();
    }
}
