/*
 * Room access to stored Wi-Fi scans: rows can be removed one at a time or as a list by key, or the
 * whole table can be cleared with delete().
 */
package com.bytedance.bdlocation.store.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.bytedance.bdlocation.store.db.entity.WifiEntity;

import java.util.List;

@Dao
public interface WifiDao {
    @Insert
    void insert(WifiEntity wifiEntity);

    @Delete
    void deleteWifiInfo(WifiEntity wifiEntity);

    @Query("DELETE FROM wifi_data")
    void delete();

    @Delete
    void deleteWifiInfos(List<WifiEntity> infos);

    /**
     * Reads the whole table with no order and no limit.
     */
    @Query("select * from wifi_data")
    List<WifiEntity> getAllWifiInfos();

    @Query("select count(*) from wifi_data")
    int getSize();
}
