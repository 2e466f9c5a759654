/*
 * Holds one cached locate result under a random key, stamping its creation time when constructed.
 */
package com.bytedance.location.sdk.data.db.entity;

import java.util.Date;

public class LocateCacheRecord {
    public Date createdAt;
    public String key;
    public String payload;
    public String meta;

    public LocateCacheRecord(String key) {
        this.key = key;
        this.createdAt = new Date();
    }
}
