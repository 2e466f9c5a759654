/*
 * Builds the SQLite open helper for LocationDatabase and defines its three tables. Each table is
 * keyed by unique_id and holds one TEXT payload and one INTEGER time. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop and validate those tables and start change
 * tracking when the database opens. The DAO getters each build their DAO lazily, once per database
 * instance.
 */
package com.bytedance.bdlocation.store.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.bdlocation.store.db.dao.GnssSettingDao;
import com.bytedance.bdlocation.store.db.dao.GnssSettingDao_Impl;
import com.bytedance.bdlocation.store.db.dao.LocationDao;
import com.bytedance.bdlocation.store.db.dao.LocationDao_Impl;
import com.bytedance.bdlocation.store.db.dao.WifiDao;
import com.bytedance.bdlocation.store.db.dao.WifiDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The Room implementation of LocationDatabase (schema version 1, three tables), which Room looks up
 * by name when the database is built. Each table appears in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables.
 */
public class LocationDatabase_Impl extends LocationDatabase {
  /**
   * Written into room_master_table and also given to RoomOpenHelper; on open, Room compares the
   * stored hash with this one to tell whether the schema on disk matches.
   */
  private static final String IDENTITY_HASH = "ad2426da41ea9c413784ffd522b01a58";

  public volatile LocationDao locationDao;

  public volatile WifiDao wifiDao;

  public volatile GnssSettingDao gnssSettingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version 1 must equal the version in the @Database annotation, or Room treats
    // the schema as needing a migration.
    final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_data` (`unique_id` TEXT NOT NULL, `location_info` TEXT, `collect_time` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_data` (`unique_id` TEXT NOT NULL, `wifi_list` TEXT, `collect_time` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gnss_setting_data` (`unique_id` TEXT NOT NULL, `setting` TEXT, `update_time` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        // Room's bookkeeping table; the fixed id 42 together with INSERT OR REPLACE keeps it to a
        // single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + IDENTITY_HASH + "\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on a destructive migration, before createAllTables runs again. room_master_table is
        // left in place because the INSERT OR REPLACE there overwrites its one row.
        _db.execSQL("DROP TABLE IF EXISTS `location_data`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_data`");
        _db.execSQL("DROP TABLE IF EXISTS `gnss_setting_data`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database for RoomDatabase's own use, then starts tracking writes on the
        // tables listed in createInvalidationTracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after a migration; a table whose columns differ from the expected shape stops the
        // open with an IllegalStateException naming that table.
        check(_db, "location_data", "location_info", "collect_time");
        check(_db, "wifi_data", "wifi_list", "collect_time");
        check(_db, "gnss_setting_data", "setting", "update_time");
      }

      /** Each table holds a TEXT key, one TEXT value and one INTEGER time. */
      private void check(SupportSQLiteDatabase _db, String table, String valueColumn, String timeColumn) {
        // Expected shape: unique_id is the non-null primary key at position 1, the value column
        // may be null and the time column may not; there are no foreign keys or indices. For
        // example, check(db, "wifi_data", "wifi_list", "collect_time") matches the wifi_data
        // CREATE statement above.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columns.put(valueColumn, new TableInfo.Column(valueColumn, "TEXT", false, 0));
        _columns.put(timeColumn, new TableInfo.Column(timeColumn, "INTEGER", true, 0));
        final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, table);
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle " + table + ".\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(roomOpenHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes Room reports to observers; each name must match a CREATE
    // statement above.
    return new InvalidationTracker(this, "location_data", "wifi_data", "gnss_setting_data");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `location_data`");
      _db.execSQL("DELETE FROM `wifi_data`");
      _db.execSQL("DELETE FROM `gnss_setting_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves pending pages into the main
      // file. VACUUM then shrinks the file; SQLite cannot run it inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // The same pattern guards each DAO getter: the volatile field plus a lock on this database
    // yield one DAO per database, even when first calls race.
    if (locationDao == null) {
      synchronized (this) {
        if (locationDao == null) {
          locationDao = new LocationDao_Impl(this);
        }
      }
    }
    return locationDao;
  }

  @Override
  public WifiDao wifiDao() {
    if (wifiDao == null) {
      synchronized (this) {
        if (wifiDao == null) {
          wifiDao = new WifiDao_Impl(this);
        }
      }
    }
    return wifiDao;
  }

  @Override
  public GnssSettingDao gnssSettingDao() {
    if (gnssSettingDao == null) {
      synchronized (this) {
        if (gnssSettingDao == null) {
          gnssSettingDao = new GnssSettingDao_Impl(this);
        }
      }
    }
    return gnssSettingDao;
  }
}
