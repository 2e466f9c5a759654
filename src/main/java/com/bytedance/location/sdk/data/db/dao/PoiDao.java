/*
 * Declares the storage operations on report cache records, which PoiDaoImpl carries out against
 * the poi_data table.
 */
package com.bytedance.location.sdk.data.db.dao;

import com.bytedance.location.sdk.data.db.entity.ReportCacheRecord;

import java.util.List;

public interface PoiDao {

    void insert(ReportCacheRecord cache);

    void delete(ReportCacheRecord cache);

    void deleteAll(List<ReportCacheRecord> caches);

    List<ReportCacheRecord> getAll();

    ReportCacheRecord getOldest();

}
