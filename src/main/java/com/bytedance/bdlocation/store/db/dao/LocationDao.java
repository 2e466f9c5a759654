/*
 * Room access to stored location results: getLocationData reads up to maxNum rows oldest first,
 * and delete removes a given list of rows.
 */
package com.bytedance.bdlocation.store.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.bytedance.bdlocation.store.db.entity.LocationEntity;

import java.util.List;

@Dao
public interface LocationDao {
    @Delete
    void delete(List<LocationEntity> locations);

    /**
     * Unlike the GNSS setting insert, this uses Room's default conflict strategy, so a duplicate
     * unique_id aborts with an exception.
     */
    @Insert
    void insert(LocationEntity location);

    @Query("select * from location_data order by collect_time asc limit :maxNum")
    List<LocationEntity> getLocationData(long maxNum);

    @Query("select count(*) from location_data")
    int getSize();

    /**
     * Gives null when the table is empty.
     */
    @Query("select * from location_data order by collect_time desc limit 1")
    LocationEntity getLatestLocationData();
}
