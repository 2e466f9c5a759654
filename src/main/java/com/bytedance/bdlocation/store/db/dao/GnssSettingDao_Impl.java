/*
 * Stores GNSS setting rows in the gnss_setting_data table through Room. The constructor builds one
 * insert adapter and one delete adapter, and each adapter's bind method maps entity fields onto
 * the ? placeholders of its SQL. Each write method wraps its adapter call in a transaction on the
 * RoomDatabase passed to the constructor. getLastSetting runs a raw query, maps the first cursor
 * row back into an entity, and releases the cursor and the pooled query in a finally block.
 */
package com.bytedance.bdlocation.store.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.bdlocation.store.db.entity.GnssSettingEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public class GnssSettingDao_Impl implements GnssSettingDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfGnssSettingEntity;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfGnssSettingEntity;

  public GnssSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGnssSettingEntity = new EntityInsertionAdapter<GnssSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 3 follow the column order written here: unique_id, setting,
        // update_time. OR REPLACE means a row that hits a uniqueness constraint replaces the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `gnss_setting_data`(`unique_id`,`setting`,`update_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GnssSettingEntity value) {
        // A null string is bound as SQL NULL explicitly, so bindString is never handed null.
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
        if (value.setting == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.setting);
        }
        stmt.bindLong(3, value.updateTime);
      }
    };
    this.__deletionAdapterOfGnssSettingEntity = new EntityDeletionOrUpdateAdapter<GnssSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Only unique_id is bound, so a delete matches on that column alone and ignores the
        // entity's other fields.
        return "DELETE FROM `gnss_setting_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GnssSettingEntity value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
      }
    };
  }

  @Override
  public void delete(GnssSettingEntity setting) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
    // back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGnssSettingEntity.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(GnssSettingEntity setting) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGnssSettingEntity.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GnssSettingEntity getLastSetting() {
    // Descending order with limit 1 yields the row with the largest update_time. The result is
    // null when the table is empty.
    final String _sql = "select * from gnss_setting_data order by update_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfSetting = _cursor.getColumnIndexOrThrow("setting");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final GnssSettingEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpSetting;
        _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        // update_time is assigned after construction because the constructor takes only the id and
        // the setting text.
        _result = new GnssSettingEntity(_tmpUniqueId,_tmpSetting);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This returns the query object to Room's shared pool, so the statement must not be used
      // after this line.
      _statement.release();
    }
  }
}
