/*
 * Holds one cached report row: encrypted payload strings stored under a random key. The
 * constructor sets the creation time, and the mapper sets the update time.
 */
package com.bytedance.location.sdk.data.db.entity;

import java.util.Date;

public class ReportCacheRecord {
    public Date createdAt;
    public String locationsPayload;
    public String locatePayload;
    public String key;
    public String settingsPayload;
    public Date updatedAt;
    public String reportPayload;

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    public ReportCacheRecord(String key) {
        this.key = key;
        this.createdAt = new Date();
    }

    /**
     * Equality uses only the key, which matches hashCode; the getClass test keeps subclasses
     * unequal to this class.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            ReportCacheRecord record = (ReportCacheRecord) other;
            return this.key.equals(record.key);
        }
    }
}
