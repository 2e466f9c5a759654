package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.GeocodeCacheEntry;

import java.util.List;

/**
 * The cached wifi scans with their locations (wifi_data).
 */
public interface PoiInfoDao {
    void insert(GeocodeCacheEntry geocodeCacheEntry);

    void delete(GeocodeCacheEntry entity);

    void deleteAll(List<GeocodeCacheEntry> entities);

    List<GeocodeCacheEntry> getAll();

    /**
     * Returns the row with the earliest create_time, or null when the table is empty.
     */
    GeocodeCacheEntry getOldest();
}
