/*
 * Room row for one GNSS setting, stamped with the time the object was built so the DAO can pick
 * the newest row.
 */
package com.bytedance.bdlocation.store.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored GNSS setting as text, and when it was stored. */
@Entity(tableName = "gnss_setting_data")
public class GnssSettingEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "unique_id")
    public String uniqueId;

    @ColumnInfo(name = "setting")
    public String setting;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public GnssSettingEntity(@NonNull String uniqueId, String setting) {
        this.uniqueId = uniqueId;
        this.setting = setting;
        // Wall-clock milliseconds taken when the object is built; getLastSetting orders by this
        // value.
        this.updateTime = System.currentTimeMillis();
    }
}
