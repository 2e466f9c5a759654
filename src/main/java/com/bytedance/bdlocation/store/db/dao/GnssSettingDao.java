/*
 * Room access to the stored GNSS settings, where the row with the newest update time is the one
 * read back.
 */
package com.bytedance.bdlocation.store.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bytedance.bdlocation.store.db.entity.GnssSettingEntity;

@Dao
public interface GnssSettingDao {
    @Delete
    void delete(GnssSettingEntity setting);

    /**
     * A row with the same unique_id is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GnssSettingEntity setting);

    @Query("select * from gnss_setting_data order by update_time desc limit 1")
    GnssSettingEntity getLastSetting();
}
