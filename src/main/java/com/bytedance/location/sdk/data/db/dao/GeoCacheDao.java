/*
 * Declares insert, list, batch delete, least-recently-updated fetch and a count-and-time update
 * keyed by geo hash code for ValueCacheRecord rows.
 */
package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.ValueCacheRecord;

import java.util.Date;
import java.util.List;

/**
 * Description:
 * Dao 层，用于数据库操作
 */
public interface GeoCacheDao {
    void insert(ValueCacheRecord valueRecord);

    List<ValueCacheRecord> getAll();

    void deleteAll(List<ValueCacheRecord> valueRecord);

    List<ValueCacheRecord> getEarliest(long size);

    int updateCacheNum(String geoHashCode, int cacheNum, Date updateTime);
}
