/*
 * Opens the SDK's Room database in the file bd_location.db as one lazily built instance per
 * process, and exposes one DAO per table.
 */
package com.bytedance.bdlocation.store.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bytedance.bdlocation.store.db.dao.GnssSettingDao;
import com.bytedance.bdlocation.store.db.dao.LocationDao;
import com.bytedance.bdlocation.store.db.dao.WifiDao;
import com.bytedance.bdlocation.store.db.entity.GnssSettingEntity;
import com.bytedance.bdlocation.store.db.entity.LocationEntity;
import com.bytedance.bdlocation.store.db.entity.WifiEntity;

/**
 * The location wrapper's own database: collected locations, Wi-Fi scans and GNSS settings.
 */
@Database(entities = {LocationEntity.class, WifiEntity.class, GnssSettingEntity.class}, version = 1, exportSchema = false)
public abstract class LocationDatabase extends RoomDatabase {
    private static volatile LocationDatabase instance;

    public abstract LocationDao locationDao();

    public abstract WifiDao wifiDao();

    public abstract GnssSettingDao gnssSettingDao();

    // Double-checked locking on the volatile field makes racing threads build the database only
    // once. The application context is used so that no Activity is held. Once the instance exists,
    // later calls ignore their context argument.
    public static LocationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationDatabase.class) {
                if (instance == null) {
                    // Under fallbackToDestructiveMigration, a version change with no migration
                    // drops and recreates the tables, losing stored locations, Wi-Fi scans and
                    // settings.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LocationDatabase.class, "bd_location.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
