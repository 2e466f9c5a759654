/*
 * Contract for a string-keyed store of objects that can also list its keys.
 */
package com.bytedance.ies.xbridge.api;

import java.util.Set;

public interface KeyValueStore {
    boolean remove(String key);

    Object get(String key);

    Set<String> keys();

    boolean put(String key, Object value);
}
