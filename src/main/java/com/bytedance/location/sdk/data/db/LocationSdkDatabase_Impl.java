/*
 * Concrete Room database for the location SDK's nine cache tables: it creates and drops their
 * schema, checks after a migration that each live table matches the expected shape, wipes all rows
 * on request, and hands out one lazily built DAO per interface. Room obtains the SQLite helper
 * from createOpenHelper, whose RoomOpenHelper delegate runs createAllTables on a new file,
 * validateMigration after upgrades and onOpen whenever a connection opens. The same table list
 * appears in createAllTables, dropAllTables, validateMigration, createInvalidationTracker and
 * clearAllTables, so a new table has to be added to all five. Each DAO getter caches its instance
 * in a volatile field with double-checked locking on this.
 */
package com.bytedance.location.sdk.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.location.sdk.data.db.dao.CellDao;
import com.bytedance.location.sdk.data.db.dao.CellDaoImpl;
import com.bytedance.location.sdk.data.db.dao.DeviceDao;
import com.bytedance.location.sdk.data.db.dao.DeviceDaoImpl;
import com.bytedance.location.sdk.data.db.dao.GeoCacheDao;
import com.bytedance.location.sdk.data.db.dao.GeoCacheDaoImpl;
import com.bytedance.location.sdk.data.db.dao.GeoDao;
import com.bytedance.location.sdk.data.db.dao.GeoDaoImpl;
import com.bytedance.location.sdk.data.db.dao.PoiDao;
import com.bytedance.location.sdk.data.db.dao.PoiDaoImpl;
import com.bytedance.location.sdk.data.db.dao.PoiInfoDao;
import com.bytedance.location.sdk.data.db.dao.PositionDao;
import com.bytedance.location.sdk.data.db.dao.SettingDaoImpl;
import com.bytedance.location.sdk.data.db.dao.WifiDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class LocationSdkDatabase_Impl extends LocationSdkDatabase {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees either null or a
   * fully constructed instance published under the lock. Field names and held types differ, so go
   * by the getter that fills each field rather than by the field's name.
   */
  public volatile DeviceDao cellInfoDao;

  public volatile CellDao wifiInfoDao;

  public volatile PoiInfoDao poiInfoDao;

  public volatile GeoDao deviceDataDao;

  public volatile PositionDao positionDao;

  public volatile GeoCacheDao geocodeDao;

  public volatile PoiDao settingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 given to the delegate is the schema version; Room compares it with the version stored
    // in the database file to choose between creating, migrating and plainly opening.
    final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table keys on a TEXT unique_id except sdk_permissions, whose INTEGER pid is
        // assigned by AUTOINCREMENT. IF NOT EXISTS lets these statements run against a file that
        // already holds some of the tables without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cell_data` (`unique_id` TEXT NOT NULL, `cell` TEXT, `loc` TEXT, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_data` (`unique_id` TEXT NOT NULL, `wifi` TEXT, `loc` TEXT, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geo_data` (`unique_id` TEXT NOT NULL, `code` TEXT, `addr` TEXT, `create_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_data` (`unique_id` TEXT NOT NULL, `data` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `position_data` (`unique_id` TEXT NOT NULL, `pos` TEXT, `create_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_permissions` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_service` INTEGER NOT NULL, `location_permission` INTEGER NOT NULL, `access_cell` INTEGER NOT NULL, `access_gnss` INTEGER NOT NULL, `access_wifi` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `offline_locate` INTEGER NOT NULL, `wifi_cache` INTEGER NOT NULL, `cell_cache` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_data` (`unique_id` TEXT NOT NULL, `setting` TEXT, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geo_cache_data` (`unique_id` TEXT NOT NULL, `geo_hash_code` TEXT, `cache_num` INTEGER NOT NULL, `update_time` INTEGER, PRIMARY KEY(`unique_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_data` (`unique_id` TEXT NOT NULL, `wifi` TEXT, `poi` TEXT, `aoi` TEXT, `create_time` INTEGER, `update_time` INTEGER, `loc_entity` TEXT, PRIMARY KEY(`unique_id`))");
        // room_master_table holds a single row, id 42, whose identity_hash Room reads back on
        // later opens and compares with the first hash string passed to RoomOpenHelper below. The
        // two literals must stay equal or opening fails the identity check; INSERT OR REPLACE
        // keeps one row even if this runs twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e27651d851a78bc94caebb49d34062f6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cell_data`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_data`");
        _db.execSQL("DROP TABLE IF EXISTS `geo_data`");
        _db.execSQL("DROP TABLE IF EXISTS `device_data`");
        _db.execSQL("DROP TABLE IF EXISTS `position_data`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_permissions`");
        _db.execSQL("DROP TABLE IF EXISTS `setting_data`");
        _db.execSQL("DROP TABLE IF EXISTS `geo_cache_data`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_data`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Callbacks are only looked up here, none is invoked.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, because the tracker
        // sets up its bookkeeping on this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Callbacks are only looked up here, none is invoked.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCellData = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, declared type, NOT NULL flag and position in the primary key,
        // where 0 means not part of it. Here unique_id is TEXT, NOT NULL and key column 1,
        // matching the CREATE statement for cell_data.
        _columnsCellData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsCellData.put("cell", new TableInfo.Column("cell", "TEXT", false, 0));
        _columnsCellData.put("loc", new TableInfo.Column("loc", "TEXT", false, 0));
        _columnsCellData.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
        _columnsCellData.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        // The foreign key and index sets are expected to be empty, so the equality check below
        // also covers the absence of indices on the live table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCellData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCellData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCellData = new TableInfo("cell_data", _columnsCellData, _foreignKeysCellData, _indicesCellData);
        final TableInfo _existingCellData = TableInfo.read(_db, "cell_data");
        if (!_infoCellData.equals(_existingCellData)) {
          throw new IllegalStateException("Migration didn't properly handle cell_data(com.bytedance.location.sdk.data.db.entity.CellInfoCacheEntity).\n"
                  + " Expected:\n" + _infoCellData + "\n"
                  + " Found:\n" + _existingCellData);
        }
        final HashMap<String, TableInfo.Column> _columnsWifiData = new HashMap<String, TableInfo.Column>(5);
        _columnsWifiData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsWifiData.put("wifi", new TableInfo.Column("wifi", "TEXT", false, 0));
        _columnsWifiData.put("loc", new TableInfo.Column("loc", "TEXT", false, 0));
        _columnsWifiData.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
        _columnsWifiData.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiData = new TableInfo("wifi_data", _columnsWifiData, _foreignKeysWifiData, _indicesWifiData);
        final TableInfo _existingWifiData = TableInfo.read(_db, "wifi_data");
        if (!_infoWifiData.equals(_existingWifiData)) {
          throw new IllegalStateException("Migration didn't properly handle wifi_data(com.bytedance.location.sdk.data.db.entity.WifiInfoCacheEntity).\n"
                  + " Expected:\n" + _infoWifiData + "\n"
                  + " Found:\n" + _existingWifiData);
        }
        final HashMap<String, TableInfo.Column> _columnsGeoData = new HashMap<String, TableInfo.Column>(4);
        _columnsGeoData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsGeoData.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsGeoData.put("addr", new TableInfo.Column("addr", "TEXT", false, 0));
        _columnsGeoData.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoData = new TableInfo("geo_data", _columnsGeoData, _foreignKeysGeoData, _indicesGeoData);
        final TableInfo _existingGeoData = TableInfo.read(_db, "geo_data");
        if (!_infoGeoData.equals(_existingGeoData)) {
          throw new IllegalStateException("Migration didn't properly handle geo_data(com.bytedance.location.sdk.data.db.entity.GeocodeEntity).\n"
                  + " Expected:\n" + _infoGeoData + "\n"
                  + " Found:\n" + _existingGeoData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsDeviceData.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        // The NOT NULL flag has to mirror the CREATE statement exactly: device_data declares
        // create_time NOT NULL, so it is true here, while cell_data, wifi_data, geo_data and
        // position_data use false for their create_time.
        _columnsDeviceData.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceData = new TableInfo("device_data", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        final TableInfo _existingDeviceData = TableInfo.read(_db, "device_data");
        if (!_infoDeviceData.equals(_existingDeviceData)) {
          throw new IllegalStateException("Migration didn't properly handle device_data(com.bytedance.location.sdk.data.db.entity.DeviceDataEntity).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        final HashMap<String, TableInfo.Column> _columnsPositionData = new HashMap<String, TableInfo.Column>(3);
        _columnsPositionData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsPositionData.put("pos", new TableInfo.Column("pos", "TEXT", false, 0));
        _columnsPositionData.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositionData = new TableInfo("position_data", _columnsPositionData, _foreignKeysPositionData, _indicesPositionData);
        final TableInfo _existingPositionData = TableInfo.read(_db, "position_data");
        if (!_infoPositionData.equals(_existingPositionData)) {
          throw new IllegalStateException("Migration didn't properly handle position_data(com.bytedance.location.sdk.data.db.entity.PositionEntity).\n"
                  + " Expected:\n" + _infoPositionData + "\n"
                  + " Found:\n" + _existingPositionData);
        }
        final HashMap<String, TableInfo.Column> _columnsSdkPermissions = new HashMap<String, TableInfo.Column>(10);
        // pid is declared INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, which shows up here as type
        // INTEGER, NOT NULL true and key position 1; AUTOINCREMENT is not part of the compared
        // shape.
        _columnsSdkPermissions.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1));
        _columnsSdkPermissions.put("location_service", new TableInfo.Column("location_service", "INTEGER", true, 0));
        _columnsSdkPermissions.put("location_permission", new TableInfo.Column("location_permission", "INTEGER", true, 0));
        _columnsSdkPermissions.put("access_cell", new TableInfo.Column("access_cell", "INTEGER", true, 0));
        _columnsSdkPermissions.put("access_gnss", new TableInfo.Column("access_gnss", "INTEGER", true, 0));
        _columnsSdkPermissions.put("access_wifi", new TableInfo.Column("access_wifi", "INTEGER", true, 0));
        _columnsSdkPermissions.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsSdkPermissions.put("offline_locate", new TableInfo.Column("offline_locate", "INTEGER", true, 0));
        _columnsSdkPermissions.put("wifi_cache", new TableInfo.Column("wifi_cache", "INTEGER", true, 0));
        _columnsSdkPermissions.put("cell_cache", new TableInfo.Column("cell_cache", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkPermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkPermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkPermissions = new TableInfo("sdk_permissions", _columnsSdkPermissions, _foreignKeysSdkPermissions, _indicesSdkPermissions);
        final TableInfo _existingSdkPermissions = TableInfo.read(_db, "sdk_permissions");
        if (!_infoSdkPermissions.equals(_existingSdkPermissions)) {
          throw new IllegalStateException("Migration didn't properly handle sdk_permissions(com.bytedance.location.sdk.data.db.entity.SdkPermissionEntity).\n"
                  + " Expected:\n" + _infoSdkPermissions + "\n"
                  + " Found:\n" + _existingSdkPermissions);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingData = new HashMap<String, TableInfo.Column>(3);
        _columnsSettingData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsSettingData.put("setting", new TableInfo.Column("setting", "TEXT", false, 0));
        _columnsSettingData.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingData = new TableInfo("setting_data", _columnsSettingData, _foreignKeysSettingData, _indicesSettingData);
        final TableInfo _existingSettingData = TableInfo.read(_db, "setting_data");
        if (!_infoSettingData.equals(_existingSettingData)) {
          throw new IllegalStateException("Migration didn't properly handle setting_data(com.bytedance.location.sdk.data.db.entity.SettingCacheEntity).\n"
                  + " Expected:\n" + _infoSettingData + "\n"
                  + " Found:\n" + _existingSettingData);
        }
        final HashMap<String, TableInfo.Column> _columnsGeoCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsGeoCacheData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsGeoCacheData.put("geo_hash_code", new TableInfo.Column("geo_hash_code", "TEXT", false, 0));
        // cache_num is the only NOT NULL non-key column in geo_cache_data, so it alone carries
        // true besides unique_id.
        _columnsGeoCacheData.put("cache_num", new TableInfo.Column("cache_num", "INTEGER", true, 0));
        _columnsGeoCacheData.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoCacheData = new TableInfo("geo_cache_data", _columnsGeoCacheData, _foreignKeysGeoCacheData, _indicesGeoCacheData);
        final TableInfo _existingGeoCacheData = TableInfo.read(_db, "geo_cache_data");
        if (!_infoGeoCacheData.equals(_existingGeoCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle geo_cache_data(com.bytedance.location.sdk.data.db.entity.LatLngCacheEntity).\n"
                  + " Expected:\n" + _infoGeoCacheData + "\n"
                  + " Found:\n" + _existingGeoCacheData);
        }
        // poi_data is the widest table, with seven columns; the map's capacity argument only sizes
        // the map and does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsPoiData = new HashMap<String, TableInfo.Column>(7);
        _columnsPoiData.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1));
        _columnsPoiData.put("wifi", new TableInfo.Column("wifi", "TEXT", false, 0));
        _columnsPoiData.put("poi", new TableInfo.Column("poi", "TEXT", false, 0));
        _columnsPoiData.put("aoi", new TableInfo.Column("aoi", "TEXT", false, 0));
        _columnsPoiData.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
        _columnsPoiData.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        _columnsPoiData.put("loc_entity", new TableInfo.Column("loc_entity", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiData = new TableInfo("poi_data", _columnsPoiData, _foreignKeysPoiData, _indicesPoiData);
        final TableInfo _existingPoiData = TableInfo.read(_db, "poi_data");
        if (!_infoPoiData.equals(_existingPoiData)) {
          throw new IllegalStateException("Migration didn't properly handle poi_data(com.bytedance.location.sdk.data.db.entity.PoiInfoCacheEntity).\n"
                  + " Expected:\n" + _infoPoiData + "\n"
                  + " Found:\n" + _existingPoiData);
        }
      }
    }, "e27651d851a78bc94caebb49d34062f6", "c10811314c4abc8a571ebcd67fff06ee");
    // The helper configuration carries the database name from Room's configuration and registers
    // roomOpenHelper as the callback, which routes the SQLite layer's create, upgrade and open
    // events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(roomOpenHelper)
        .build();
    // The factory from the configuration chooses the concrete helper. No file is opened here; that
    // happens on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the SQL table names exactly, since the tracker watches them for
    // changes made through this database and notifies observers registered on them.
    final String[] _tables = new String[] {"cell_data","wifi_data","geo_data","device_data","position_data","sdk_permissions","setting_data","geo_cache_data","poi_data"};
    return new InvalidationTracker(this, _tables);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction. Either every table is emptied, or a throwing
      // statement skips setTransactionSuccessful and the endTransaction in finally rolls all of
      // them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cell_data`");
      _db.execSQL("DELETE FROM `wifi_data`");
      _db.execSQL("DELETE FROM `geo_data`");
      _db.execSQL("DELETE FROM `device_data`");
      _db.execSQL("DELETE FROM `position_data`");
      _db.execSQL("DELETE FROM `sdk_permissions`");
      _db.execSQL("DELETE FROM `setting_data`");
      _db.execSQL("DELETE FROM `geo_cache_data`");
      _db.execSQL("DELETE FROM `poi_data`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on both success and failure. The FULL checkpoint
      // then copies write-ahead log pages into the main file, and its cursor is closed at once
      // because only the side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction above only closes the nested level, so the vacuum is skipped;
      // otherwise it rebuilds the file to release the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao getSettingDao() {
    if (cellInfoDao != null) {
      return cellInfoDao;
    } else {
      synchronized(this) {
        if(cellInfoDao == null) {
          cellInfoDao = new DeviceDaoImpl(this);
        }
        return cellInfoDao;
      }
    }
  }

  @Override
  public CellDao getGeoCacheDao() {
    if (wifiInfoDao != null) {
      return wifiInfoDao;
    } else {
      synchronized(this) {
        if(wifiInfoDao == null) {
          wifiInfoDao = new CellDaoImpl(this);
        }
        return wifiInfoDao;
      }
    }
  }

  @Override
  public PoiInfoDao getPoiDao() {
    if (poiInfoDao != null) {
      return poiInfoDao;
    } else {
      synchronized(this) {
        if(poiInfoDao == null) {
          poiInfoDao = new WifiDaoImpl(this);
        }
        return poiInfoDao;
      }
    }
  }

  @Override
  public GeoDao getLocationDao() {
    if (deviceDataDao != null) {
      return deviceDataDao;
    } else {
      synchronized(this) {
        if(deviceDataDao == null) {
          deviceDataDao = new GeoDaoImpl(this);
        }
        return deviceDataDao;
      }
    }
  }

  @Override
  public PositionDao getCacheDao() {
    if (positionDao != null) {
      return positionDao;
    } else {
      synchronized(this) {
        if(positionDao == null) {
          positionDao = new SettingDaoImpl(this);
        }
        return positionDao;
      }
    }
  }

  @Override
  public GeoCacheDao getWifiDao() {
    if (geocodeDao != null) {
      return geocodeDao;
    } else {
      synchronized(this) {
        if(geocodeDao == null) {
          geocodeDao = new GeoCacheDaoImpl(this);
        }
        return geocodeDao;
      }
    }
  }

  @Override
  public PoiDao getGeoDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          settingDao = new PoiDaoImpl(this);
        }
        return settingDao;
      }
    }
  }
}
