/*
 * Keeps geocode cache entries in the wifi_data table through Room. Writes bind an entry's five
 * fields to positional placeholders, and reads rebuild entries from cursor columns looked up by
 * name. Each insert or delete, single or batched, runs inside one transaction, so a failure leaves
 * the table as it was. Reads return either every row or the one with the smallest create_time.
 * Dates move between Date fields and integer columns through DateConverter.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.GeocodeCacheEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WifiDaoImpl implements PoiInfoDao {
  /**
   * Shared by both adapters and both queries, and the owner of the transactions opened below.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GeocodeCacheEntry> __insertionAdapterOfGeocodeCacheEntry;

  public final EntityDeletionOrUpdateAdapter<GeocodeCacheEntry> __deletionAdapterOfGeocodeCacheEntry;

  public WifiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeocodeCacheEntry = new EntityInsertionAdapter<GeocodeCacheEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that violates a table constraint is rejected and the call throws,
        // leaving the stored row untouched.
        return "INSERT OR ABORT INTO `wifi_data`(`unique_id`,`wifi`,`loc`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeocodeCacheEntry value) {
        // Placeholder order matches the column list: key, wifisPayload into wifi, locationPayload
        // into loc, then createdAt and updatedAt.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.wifisPayload == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wifisPayload);
        }
        if (value.locationPayload == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locationPayload);
        }
        final Long _tmp;
        // Timestamps become Longs; a null is bound as NULL rather than unboxed.
        _tmp = DateConverter.convert(value.createdAt);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.convert(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfGeocodeCacheEntry = new EntityDeletionOrUpdateAdapter<GeocodeCacheEntry>(__db) {
      @Override
      public String createQuery() {
        // Matches on unique_id alone; a null key compares as unknown in SQL and so deletes
        // nothing.
        return "DELETE FROM `wifi_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeocodeCacheEntry value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }
    };
  }

  @Override
  public void insert(GeocodeCacheEntry geocodeCacheEntry) {
    // If the adapter throws, the success flag stays unset and endTransaction discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeocodeCacheEntry.insert(geocodeCacheEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GeocodeCacheEntry entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfGeocodeCacheEntry.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<GeocodeCacheEntry> entities) {
    __db.beginTransaction();
    try {
      // All entries go in one transaction: either every matching row is removed or, on an error,
      // none are.
      __deletionAdapterOfGeocodeCacheEntry.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GeocodeCacheEntry> getAll() {
    final String _sql = "select * from wifi_data";
    // Nothing to bind; the pooled statement is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column name throws here, before any row is read.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfWifi = _cursor.getColumnIndexOrThrow("wifi");
      final int _cursorIndexOfLoc = _cursor.getColumnIndexOrThrow("loc");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // Capacity equals the row count, and no rows gives an empty list.
      final List<GeocodeCacheEntry> _result = new ArrayList<GeocodeCacheEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeocodeCacheEntry _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item = new GeocodeCacheEntry(_tmpKey);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _item.wifisPayload = _tmpWifi;
        final String _tmpLoc;
        _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
        _item.locationPayload = _tmpLoc;
        final Date _tmpCreateTime;
        final Long _tmp;
        // isNull is checked first because getLong has no way to express NULL; a NULL timestamp
        // reaches the converter as a null Long.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.convert(_tmp);
        _item.createdAt = _tmpCreateTime;
        final Date _tmpUpdateTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.convert(_tmp_1);
        _item.updatedAt = _tmpUpdateTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GeocodeCacheEntry getOldest() {
    // Oldest by create_time: for rows created at 500 and 700, the 500 row is returned. A NULL
    // create_time would sort before both, and ties leave the choice to SQLite.
    final String _sql = "select * from wifi_data order by create_time asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfWifi = _cursor.getColumnIndexOrThrow("wifi");
      final int _cursorIndexOfLoc = _cursor.getColumnIndexOrThrow("loc");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final GeocodeCacheEntry _result;
      // No first row means an empty table, so null is returned instead of an entry.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result = new GeocodeCacheEntry(_tmpKey);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _result.wifisPayload = _tmpWifi;
        final String _tmpLoc;
        _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
        _result.locationPayload = _tmpLoc;
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.convert(_tmp);
        _result.createdAt = _tmpCreateTime;
        final Date _tmpUpdateTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.convert(_tmp_1);
        _result.updatedAt = _tmpUpdateTime;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
