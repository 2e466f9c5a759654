package com.bytedance.bdlocation.store.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored Wi-Fi scan: the scanned list as text, and when it was collected. */
@Entity(tableName = "wifi_data")
public class WifiEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "unique_id")
    public String uniqueId;

    @ColumnInfo(name = "wifi_list")
    public String wifiInfos;

    @ColumnInfo(name = "collect_time")
    public long collectTime;

    public WifiEntity(@NonNull String uniqueId, String wifiInfos) {
        this.uniqueId = uniqueId;
        this.wifiInfos = wifiInfos;
        this.collectTime = System.currentTimeMillis();
    }
}
