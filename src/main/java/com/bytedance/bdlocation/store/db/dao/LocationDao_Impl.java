/*
 * Stores location records in the location_data table through Room and reads them back ordered by
 * collect_time. The constructor builds an insert adapter and a delete adapter whose bind methods
 * map entity fields onto placeholders. Both write methods run inside a transaction on the shared
 * RoomDatabase. The three read methods share one pattern: acquire a pooled RoomSQLiteQuery, run
 * it, map cursor columns into LocationEntity objects, then close the cursor and release the query
 * in finally.
 */
package com.bytedance.bdlocation.store.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.bdlocation.store.db.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class LocationDao_Impl implements LocationDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfLocationEntity;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationEntity;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The transaction in insert() then rolls back,
        // so nothing is written.
        return "INSERT OR ABORT INTO `location_data`(`unique_id`,`location_info`,`collect_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
        if (value.locationData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationData);
        }
        // collect_time is a primitive long, so unlike the two string columns it has no null case.
        stmt.bindLong(3, value.collectTime);
      }
    };
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by unique_id, so a LocationEntity whose id is not in the table
        // deletes nothing.
        return "DELETE FROM `location_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
      }
    };
  }

  @Override
  public void delete(List<LocationEntity> locations) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per list element, all inside this single
      // transaction. An exception partway through therefore rolls back the earlier deletes as
      // well.
      __deletionAdapterOfLocationEntity.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LocationEntity location) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationEntity> getLocationData(long maxNum) {
    // Oldest rows come first. For example, with five stored rows and maxNum 3, the three smallest
    // collect_time values are returned. A maxNum of 0 gives an empty list, and a negative value
    // acts as no limit in SQLite.
    final String _sql = "select * from location_data order by collect_time asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxNum);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfLocationData = _cursor.getColumnIndexOrThrow("location_info");
      final int _cursorIndexOfCollectTime = _cursor.getColumnIndexOrThrow("collect_time");
      // The list capacity is sized from the row count, so it never has to grow while rows are
      // added.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpLocationData;
        _tmpLocationData = _cursor.getString(_cursorIndexOfLocationData);
        _item = new LocationEntity(_tmpUniqueId,_tmpLocationData);
        // collectTime is not a constructor argument, so it is copied in after the entity is built.
        _item.collectTime = _cursor.getLong(_cursorIndexOfCollectTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSize() {
    final String _sql = "select count(*) from location_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the 0 branch only covers an unexpected empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationEntity getLatestLocationData() {
    // This returns the newest row by collect_time, or null when the table is empty.
    final String _sql = "select * from location_data order by collect_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfLocationData = _cursor.getColumnIndexOrThrow("location_info");
      final int _cursorIndexOfCollectTime = _cursor.getColumnIndexOrThrow("collect_time");
      final LocationEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpLocationData;
        _tmpLocationData = _cursor.getString(_cursorIndexOfLocationData);
        _result = new LocationEntity(_tmpUniqueId,_tmpLocationData);
        _result.collectTime = _cursor.getLong(_cursorIndexOfCollectTime);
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
