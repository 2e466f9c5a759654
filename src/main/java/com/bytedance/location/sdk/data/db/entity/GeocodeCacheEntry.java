package com.bytedance.location.sdk.data.db.entity;

import java.util.Date;

/**
 * A row of wifi_data: the wifis seen and the location they were seen at, both encrypted with the
 * row key.
 */
public class GeocodeCacheEntry {
    public String key;
    public String wifisPayload;
    public String locationPayload;
    public Date createdAt;
    public Date updatedAt;

    public GeocodeCacheEntry(String key) {
        this.key = key;
    }
}
