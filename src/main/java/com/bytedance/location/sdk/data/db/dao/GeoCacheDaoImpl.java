/*
 * Maps ValueCacheRecord objects onto the geo_cache_data table. payload is stored as geo_hash_code,
 * value as cache_num, and createdAt as update_time in epoch milliseconds. Writes go through three
 * prebuilt pieces tied to the shared RoomDatabase: an insert adapter, a delete-by-unique_id
 * adapter and a reusable UPDATE statement, each run inside its own transaction. getAll and
 * getEarliest rebuild records from the same four columns, so a new column must be handled in the
 * insert binding and in both read loops.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.ValueCacheRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class GeoCacheDaoImpl implements GeoCacheDao {
    public final RoomDatabase __db;

    /**
     * bind fills the four placeholders in column order: key, payload, value, then createdAt
     * converted to milliseconds.
     */
    public final EntityInsertionAdapter __insertionAdapterOfValueCacheRecord;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfValueCacheRecord;

    /**
     * Compiled UPDATE reused across updateCacheNum calls; each acquire must be matched by a
     * release after use.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCacheNum;

    public GeoCacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfValueCacheRecord = new EntityInsertionAdapter<ValueCacheRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `geo_cache_data`(`unique_id`,`geo_hash_code`,`cache_num`,`update_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ValueCacheRecord value) {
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
                // value is an int widened to long for binding, so cache_num is never NULL on
                // insert.
                stmt.bindLong(3, value.value);
                final Long _tmp;
                // The record's createdAt feeds the update_time column, and the read methods put
                // update_time back into createdAt.
                _tmp = DateConverter.toLong(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
            }
        };
        this.__deletionAdapterOfValueCacheRecord = new EntityDeletionOrUpdateAdapter<ValueCacheRecord>(__db) {
            @Override
            public String createQuery() {
                // A null key binds NULL, which matches no row, so deleting such a record does
                // nothing.
                return "DELETE FROM `geo_cache_data` WHERE `unique_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ValueCacheRecord value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
            }
        };
        this.__preparedStmtOfUpdateCacheNum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE geo_cache_data SET cache_num = ?, update_time =? WHERE geo_hash_code = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(ValueCacheRecord valueRecord) {
        // An exception from insert, such as an OR ABORT constraint failure, skips
        // setTransactionSuccessful, so endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfValueCacheRecord.insert(valueRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<ValueCacheRecord> valueRecord) {
        __db.beginTransaction();
        try {
            // Every listed record is deleted inside one transaction; a failure on any of them
            // rolls back all of them, and an empty list does nothing.
            __deletionAdapterOfValueCacheRecord.handleMultiple(valueRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateCacheNum(String geoHashCode, int cacheNum, Date updateTime) {
        // The shared statement is acquired before the transaction and released only after
        // endTransaction in finally, so it is returned even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCacheNum.acquire();
        __db.beginTransaction();
        try {
            // Arguments are bound by position and must follow the query text: 1 is cache_num, 2 is
            // update_time, and 3 is the geo_hash_code in the WHERE clause.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, cacheNum);
            _argIndex = 2;
            final Long _tmp;
            // updateTime becomes epoch milliseconds; a null updateTime writes NULL into
            // update_time.
            _tmp = DateConverter.toLong(updateTime);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex = 3;
            // A null geoHashCode binds NULL, and geo_hash_code = NULL never matches, so the update
            // then changes zero rows.
            if (geoHashCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, geoHashCode);
            }
            // Returns the number of changed rows: 0 when no row has this geo hash code, and more
            // than 1 if several rows share it, because the WHERE clause does not cap the count.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCacheNum.release(_stmt);
        }
    }

    @Override
    public List<ValueCacheRecord> getAll() {
        final String _sql = "select * from geo_cache_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfGeoHashCode = _cursor.getColumnIndexOrThrow("geo_hash_code");
            final int _cursorIndexOfCacheNum = _cursor.getColumnIndexOrThrow("cache_num");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // The list is presized to the row count; an empty table returns an empty list.
            final List<ValueCacheRecord> _result = new ArrayList<ValueCacheRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ValueCacheRecord _item;
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _item = new ValueCacheRecord(_tmpUniqueId);
                final String _tmpGeoHashCode;
                _tmpGeoHashCode = _cursor.getString(_cursorIndexOfGeoHashCode);
                _item.payload = _tmpGeoHashCode;
                final int _tmpCacheNum;
                // getInt reads a NULL cache_num as 0.
                _tmpCacheNum = _cursor.getInt(_cursorIndexOfCacheNum);
                _item.value = _tmpCacheNum;
                final Date _tmpUpdateTime;
                final Long _tmp;
                // The NULL check keeps a missing update_time as a null createdAt, instead of the
                // epoch date that getLong's 0 would give.
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.toDate(_tmp);
                _item.createdAt = _tmpUpdateTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ValueCacheRecord> getEarliest(long size) {
        // Rows are ordered by update_time, not insertion order. Size 2 returns the two least
        // recently updated rows, and rows with a NULL update_time sort first in SQLite.
        final String _sql = "select * from geo_cache_data order by update_time asc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long size fills the single LIMIT placeholder; size 0 yields an empty list.
        _statement.bindLong(_argIndex, size);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfGeoHashCode = _cursor.getColumnIndexOrThrow("geo_hash_code");
            final int _cursorIndexOfCacheNum = _cursor.getColumnIndexOrThrow("cache_num");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final List<ValueCacheRecord> _result = new ArrayList<ValueCacheRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ValueCacheRecord _item;
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _item = new ValueCacheRecord(_tmpUniqueId);
                final String _tmpGeoHashCode;
                _tmpGeoHashCode = _cursor.getString(_cursorIndexOfGeoHashCode);
                _item.payload = _tmpGeoHashCode;
                final int _tmpCacheNum;
                _tmpCacheNum = _cursor.getInt(_cursorIndexOfCacheNum);
                _item.value = _tmpCacheNum;
                final Date _tmpUpdateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.toDate(_tmp);
                _item.createdAt = _tmpUpdateTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
