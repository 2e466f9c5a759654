/*
 * Declares insert, list, single and batch delete, and oldest-record lookup for LocateCacheRecord
 * objects.
 */
package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.LocateCacheRecord;

import java.util.List;

/**
 * Description:
 * Dao 层，用于数据库操作
 */
public interface GeoDao {
    void insert(LocateCacheRecord locateRecord);

    List<LocateCacheRecord> getAll();

    void deleteAll(List<LocateCacheRecord> locateRecord);

    void delete(LocateCacheRecord locateRecord);

    LocateCacheRecord getOldest();

}
