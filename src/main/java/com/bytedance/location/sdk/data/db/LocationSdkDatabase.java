/*
 * Room database for the location SDK, created once per process through a lazily built singleton on
 * the application context. The builder registers a chain of schema migrations so an existing file
 * can be upgraded in place. Each migration adds one table or one column, and callers reach the
 * tables through the abstract DAO getters, which Room implements.
 */
package com.bytedance.location.sdk.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bytedance.location.sdk.data.db.dao.CellDao;
import com.bytedance.location.sdk.data.db.dao.DeviceDao;
import com.bytedance.location.sdk.data.db.dao.GeoCacheDao;
import com.bytedance.location.sdk.data.db.dao.GeoDao;
import com.bytedance.location.sdk.data.db.dao.PoiDao;
import com.bytedance.location.sdk.data.db.dao.PoiInfoDao;
import com.bytedance.location.sdk.data.db.dao.PositionDao;

public abstract class LocationSdkDatabase extends RoomDatabase {
  public abstract PositionDao getCacheDao();

  public abstract GeoDao getLocationDao();

    public abstract DeviceDao getSettingDao();

    public abstract GeoCacheDao getWifiDao();

    public abstract CellDao getGeoCacheDao();

    public abstract PoiInfoDao getPoiDao();

    public abstract PoiDao getGeoDao();

  /**
   * volatile so a thread that reads a non-null instance outside the lock also sees the fully built
   * database.
   */
  public static volatile LocationSdkDatabase instance;
	public static LocationSdkDatabase getInstance(Context context) {
    // The first check skips locking once the instance exists; the second check inside the lock
    // stops two threads that both saw null from each building a database.
    if (instance == null) {
      synchronized (LocationSdkDatabase.class) {
        if (instance == null) {
          // Using the application context keeps the singleton from holding on to a short-lived
          // caller context such as an activity.
          instance = buildDatabase(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  public static LocationSdkDatabase buildDatabase(Context appContext) {
    // Room runs the registered migrations in sequence, so an existing version 3 file steps through
    // MIGRATION_3_4, MIGRATION_4_5 and MIGRATION_5_6 in turn to reach version 6.
    return Room.databaseBuilder(appContext, LocationSdkDatabase.class, "location_sdk.db")
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
						.build();
  }

  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // IF NOT EXISTS lets this statement succeed even when the table is already present.
      database.execSQL("CREATE TABLE IF NOT EXISTS `setting_data` (`unique_id` TEXT NOT NULL, `setting` TEXT, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
    }
  };

  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `geo_cache_data` (`unique_id` TEXT NOT NULL, `geo_hash_code` TEXT, `cache_num` INTEGER NOT NULL, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
    }                                             
  };
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `poi_data` (`unique_id` TEXT NOT NULL, `wifi` TEXT, `poi` TEXT, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
    }
  };
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // SQLite adds the column as nullable TEXT, so rows that already exist read NULL for it.
      database.execSQL("ALTER TABLE `poi_data` ADD COLUMN loc_entity TEXT");
    }
  };
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `poi_data` ADD COLUMN aoi TEXT");
    }
  };
}
