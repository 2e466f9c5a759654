/*
 * Stores serialized Wi-Fi list records in the wifi_data table through Room. An insert adapter and
 * a delete adapter map WifiEntity fields onto placeholders. A shared prepared statement clears the
 * whole table. Each write runs inside a transaction on the shared RoomDatabase. Reads acquire a
 * pooled query, map cursor rows into entities or a count, and release the cursor and query in
 * finally.
 */
package com.bytedance.bdlocation.store.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.bdlocation.store.db.entity.WifiEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class WifiDao_Impl implements WifiDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfWifiEntity;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfWifiEntity;
  // This statement is compiled once and reused across delete() calls while no other call is
  // holding it.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public WifiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiEntity = new EntityInsertionAdapter<WifiEntity>(__db) {
      @Override
      public String createQuery() {
        // A constraint conflict throws here, and the transaction in insert() then rolls the write
        // back.
        return "INSERT OR ABORT INTO `wifi_data`(`unique_id`,`wifi_list`,`collect_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiEntity value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
        if (value.wifiInfos == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wifiInfos);
        }
        stmt.bindLong(3, value.collectTime);
      }
    };
    this.__deletionAdapterOfWifiEntity = new EntityDeletionOrUpdateAdapter<WifiEntity>(__db) {
      @Override
      public String createQuery() {
        // Only unique_id is bound, so deletes by entity match that column alone.
        return "DELETE FROM `wifi_data` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiEntity value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in wifi_data is removed.
        final String _query = "DELETE FROM wifi_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(WifiEntity wifiEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWifiEntity.insert(wifiEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWifiInfo(WifiEntity wifiEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWifiEntity.handle(wifiEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction starts. It is released in finally, after
    // endTransaction, so the next delete() call can reuse it even when this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteWifiInfos(List<WifiEntity> infos) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its unique_id within one transaction, so a failure part way
      // through leaves the table unchanged.
      __deletionAdapterOfWifiEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WifiEntity> getAllWifiInfos() {
    // There is no ORDER BY and no LIMIT, so every row is returned in whatever order SQLite yields.
    final String _sql = "select * from wifi_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
      final int _cursorIndexOfWifiInfos = _cursor.getColumnIndexOrThrow("wifi_list");
      final int _cursorIndexOfCollectTime = _cursor.getColumnIndexOrThrow("collect_time");
      final List<WifiEntity> _result = new ArrayList<WifiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WifiEntity _item;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpWifiInfos;
        _tmpWifiInfos = _cursor.getString(_cursorIndexOfWifiInfos);
        _item = new WifiEntity(_tmpUniqueId,_tmpWifiInfos);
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
    final String _sql = "select count(*) from wifi_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) always yields one row, so the 0 fallback is reached only on an empty cursor.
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
}
