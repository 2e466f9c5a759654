/*
 * Holds an encrypted payload and an int under a random key; the constructor leaves createdAt null.
 */
package com.bytedance.location.sdk.data.db.entity;

import java.util.Date;

public class ValueCacheRecord {
    public Date createdAt;
    public String key;
    public String payload;
    public int value;

    public ValueCacheRecord(String key) {
        this.key = key;
    }
}
