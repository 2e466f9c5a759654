package com.bytedance.ies.xbridge.storage.impl;

/**
 * A stored bridge value: the name of its BridgeValueType and its string form.
 */
public final class StorageEntry {
    public final String type;
    public final String value;

    public StorageEntry(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
