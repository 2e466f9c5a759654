/*
 * Persists setting rows in the setting_data table through Room. One adapter handles writes that
 * overwrite on conflict, and another handles deletes keyed on unique_id. Each write runs in its
 * own transaction. The single read returns the row with the earliest update_time, mapping
 * lastUpload through DateConverter.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.SettingData;

import java.util.Date;

public class SettingDaoImpl implements PositionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SettingData> __insertionAdapterOfSettingData;

  public final EntityDeletionOrUpdateAdapter<SettingData> __deletionAdapterOfSettingData;

  public SettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingData = new EntityInsertionAdapter<SettingData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a table constraint
        // replaces it, so saving again under a clashing key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `setting_data`(`unique_id`,`setting`,`update_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingData value) {
        // Three placeholders, in order: key into unique_id, payload into setting, lastUpload into
        // update_time; null fields become SQL NULL.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.payload == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.payload);
        }
        final Long _tmp;
        // A null Long from the converter is bound as NULL, since handing it to bindLong would fail
        // on unboxing.
        _tmp = DateConverter.convert(value.lastUpload);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSettingData = new EntityDeletionOrUpdateAdapter<SettingData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setting_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingData value) {
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
      }
    };
  }

  @Override
  public void insert(SettingData settingData) {
    // The transaction commits only if the insert returns normally; otherwise endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingData.insert(settingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SettingData settingData) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingData.handle(settingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SettingData getOldest() {
    // Earliest update_time comes first. A row whose update_time is NULL sorts ahead of every dated
    // row, and an empty table gives null.
    final String _sql = "select * from setting_data order by update_time asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfSetting = _cursor.getColumnIndexOrThrow("setting");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final SettingData _result;
      if (_cursor.moveToFirst()) {
        // The record is built empty and its fields are assigned afterwards, rather than passing
        // the key to a constructor.
        _result = new SettingData();
        _result.key = _cursor.getString(_cursorIndexOfUniqueId);
        _result.payload = _cursor.getString(_cursorIndexOfSetting);
        final Date _tmpUpdateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.convert(_tmp);
        _result.lastUpload = _tmpUpdateTime;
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
