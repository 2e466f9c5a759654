/*
 * Stores report cache records in the poi_data SQLite table through Room. On write, each record's
 * fields become positional statement arguments; on read, cursor columns are copied back into new
 * records. The constructor builds one insertion adapter and one deletion adapter bound to the
 * given database. The write methods route through these adapters inside a transaction, while the
 * two read methods run plain select queries and map each row by column name. Timestamps pass
 * through DateConverter in both directions, keeping a record's Date fields and the table's integer
 * columns in step.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.ReportCacheRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PoiDaoImpl implements PoiDao {
  /**
   * Database that every adapter and query here runs against; it also owns the transactions the
   * write methods open.
   */
  public final RoomDatabase __db;

  /**
   * Reusable insert statement wrapper; its query text and its bind order must keep the same seven
   * columns in the same positions.
   */
  public final EntityInsertionAdapter<ReportCacheRecord> __insertionAdapterOfReportCacheRecord;

  /**
   * Deletes by unique_id only, so it treats two records with the same key as the same row.
   */
  public final EntityDeletionOrUpdateAdapter<ReportCacheRecord> __deletionAdapterOfReportCacheRecord;

  public PoiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportCacheRecord = new EntityInsertionAdapter<ReportCacheRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a table constraint makes the statement fail and throw
        // rather than overwrite the stored row.
        return "INSERT OR ABORT INTO `poi_data`(`unique_id`,`wifi`,`poi`,`aoi`,`create_time`,`update_time`,`loc_entity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportCacheRecord value) {
        // Placeholders are 1-based and follow the column list above: key into unique_id,
        // locationsPayload into wifi, settingsPayload into poi, reportPayload into aoi, then the
        // two timestamps, then locatePayload into loc_entity. Any null field is bound as SQL NULL.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.locationsPayload == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationsPayload);
        }
        if (value.settingsPayload == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.settingsPayload);
        }
        if (value.reportPayload == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reportPayload);
        }
        final Long _tmp;
        // DateConverter turns the Date into a Long; a null result is stored as NULL, because
        // passing it to bindLong would throw on unboxing.
        _tmp = DateConverter.convert(value.createdAt);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.convert(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.locatePayload == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.locatePayload);
        }
      }
    };
    this.__deletionAdapterOfReportCacheRecord = new EntityDeletionOrUpdateAdapter<ReportCacheRecord>(__db) {
      @Override
      public String createQuery() {
        // Binding a null key yields unique_id = NULL, which matches no row in SQL, so such a
        // delete removes nothing.
        return "DELETE FROM `poi_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportCacheRecord value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }
    };
  }

  @Override
  public void insert(ReportCacheRecord cache) {
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
    // finally then commits, or rolls back when that flag was never set.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportCacheRecord.insert(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReportCacheRecord cache) {
    __db.beginTransaction();
    try {
      // A record whose key matches no row leaves the table unchanged, and the transaction still
      // commits.
      __deletionAdapterOfReportCacheRecord.handle(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<ReportCacheRecord> caches) {
    __db.beginTransaction();
    try {
      // Every record in the list is deleted in the same transaction, so a failure part way through
      // rolls back the earlier deletions too.
      __deletionAdapterOfReportCacheRecord.handleMultiple(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReportCacheRecord> getAll() {
    final String _sql = "select * from poi_data";
    // The query has no placeholders, so zero arguments are bound; the statement comes from a
    // shared pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by name once, before the loop, and a missing column throws here
      // rather than on the first row.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfLocationsPayload = _cursor.getColumnIndexOrThrow("wifi");
      final int _cursorIndexOfSettingsPayload = _cursor.getColumnIndexOrThrow("poi");
      final int _cursorIndexOfReportPayload = _cursor.getColumnIndexOrThrow("aoi");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfLocatePayload = _cursor.getColumnIndexOrThrow("loc_entity");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ReportCacheRecord> _result = new ArrayList<ReportCacheRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportCacheRecord _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item = new ReportCacheRecord(_tmpKey);
        final String _tmpLocationsPayload;
        _tmpLocationsPayload = _cursor.getString(_cursorIndexOfLocationsPayload);
        _item.locationsPayload = _tmpLocationsPayload;
        final String _tmpSettingsPayload;
        _tmpSettingsPayload = _cursor.getString(_cursorIndexOfSettingsPayload);
        _item.settingsPayload = _tmpSettingsPayload;
        final String _tmpReportPayload;
        _tmpReportPayload = _cursor.getString(_cursorIndexOfReportPayload);
        _item.reportPayload = _tmpReportPayload;
        final Date _tmpCreatedAt;
        final Long _tmp;
        // getLong cannot report NULL, so the column is tested first and a NULL timestamp reaches
        // the converter as a null Long instead of a number.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.convert(_tmp);
        _item.createdAt = _tmpCreatedAt;
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.convert(_tmp_1);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpLocatePayload;
        _tmpLocatePayload = _cursor.getString(_cursorIndexOfLocatePayload);
        _item.locatePayload = _tmpLocatePayload;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportCacheRecord getOldest() {
    // Ascending create_time with LIMIT 1 picks the earliest row: with rows created at 1000 and
    // 2000 it returns the 1000 row. SQLite sorts NULL before any number, so a row with no
    // create_time would beat both.
    final String _sql = "select * from poi_data order by create_time asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfLocationsPayload = _cursor.getColumnIndexOrThrow("wifi");
      final int _cursorIndexOfSettingsPayload = _cursor.getColumnIndexOrThrow("poi");
      final int _cursorIndexOfReportPayload = _cursor.getColumnIndexOrThrow("aoi");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfLocatePayload = _cursor.getColumnIndexOrThrow("loc_entity");
      final ReportCacheRecord _result;
      // moveToFirst is false only when the table is empty, and in that case the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result = new ReportCacheRecord(_tmpKey);
        final String _tmpLocationsPayload;
        _tmpLocationsPayload = _cursor.getString(_cursorIndexOfLocationsPayload);
        _result.locationsPayload = _tmpLocationsPayload;
        final String _tmpSettingsPayload;
        _tmpSettingsPayload = _cursor.getString(_cursorIndexOfSettingsPayload);
        _result.settingsPayload = _tmpSettingsPayload;
        final String _tmpReportPayload;
        _tmpReportPayload = _cursor.getString(_cursorIndexOfReportPayload);
        _result.reportPayload = _tmpReportPayload;
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.convert(_tmp);
        _result.createdAt = _tmpCreatedAt;
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.convert(_tmp_1);
        _result.updatedAt = _tmpUpdatedAt;
        final String _tmpLocatePayload;
        _tmpLocatePayload = _cursor.getString(_cursorIndexOfLocatePayload);
        _result.locatePayload = _tmpLocatePayload;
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
