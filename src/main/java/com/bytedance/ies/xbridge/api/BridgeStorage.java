/*
 * Adds group-scoped get, set and remove to the flat key-value store contract.
 */
package com.bytedance.ies.xbridge.api;

public interface BridgeStorage extends KeyValueStore {
    Object getValue(String group, String key);

    boolean removeValue(String group, String key);

    boolean setValue(String group, String key, Object value);
}
