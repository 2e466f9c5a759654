/*
 * Each helper makes the scoped BridgeStorage call only when the biz id is non-null and non-empty
 * and the store is a BridgeStorage. Otherwise it falls back to the unscoped get, put or remove and
 * drops the biz id. A biz id of "" therefore uses the shared storage, and so does any biz id on a
 * KeyValueStore that is not a BridgeStorage.
 */
package com.bytedance.ies.xbridge.storage.impl;

import com.bytedance.ies.xbridge.api.BridgeStorage;
import com.bytedance.ies.xbridge.api.KeyValueStore;

import kotlin.Metadata;

/**
 * Routes to the biz-scoped storage when a biz id is given and supported, else to the shared one.
 */
@Metadata
public final class StorageHelpersKt {

    public static final Object getValue(KeyValueStore keyValueStore, String bid, String key) {
        return bid != null && (bid.length() != 0) && (keyValueStore instanceof BridgeStorage) ?
                ((BridgeStorage) keyValueStore).getValue(bid, key) : keyValueStore.get(key);
    }


    public static final boolean setValue(KeyValueStore keyValueStore,
                                         String bid, String key, Object value) {
        return bid != null && (bid.length() != 0) && (keyValueStore instanceof BridgeStorage) ?
                ((BridgeStorage) keyValueStore).setValue(bid, key, value) : keyValueStore.put(key, value);
    }


    public static final boolean removeValue(KeyValueStore keyValueStore, String bid, String key) {
        return bid != null && (bid.length() != 0) && (keyValueStore instanceof BridgeStorage) ?
                ((BridgeStorage) keyValueStore).removeValue(bid, key) : keyValueStore.remove(key);
    }

}
