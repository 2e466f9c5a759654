/*
 * Room row for one location result as text, with a collection time in milliseconds that the DAO
 * orders by.
 */
package com.bytedance.bdlocation.store.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored location result as text, and when it was collected. */
@Entity(tableName = "location_data")
public class LocationEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "unique_id")
    public String uniqueId;

    @ColumnInfo(name = "location_info")
    public String locationData;

    @ColumnInfo(name = "collect_time")
    public long collectTime;

    public LocationEntity(@NonNull String uniqueId, String locationData) {
        this.uniqueId = uniqueId;
        this.locationData = locationData;
        // Taken when the object is built, not when it is inserted, and getLocationData reads rows
        // oldest first by this value.
        this.collectTime = System.currentTimeMillis();
    }
}
