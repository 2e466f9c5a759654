/*
 * Persists LocateCacheRecord objects in the geo_data table. payload is stored as code, meta as
 * addr, and createdAt as create_time in epoch milliseconds through DateConverter. The constructor
 * prepares an insert adapter and a delete-by-unique_id adapter on the shared RoomDatabase, and
 * insert, delete and deleteAll wrap them in one transaction per call. getAll returns every row and
 * getOldest the one row with the smallest create_time, both rebuilding each record column by
 * column.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.LocateCacheRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class GeoDaoImpl implements GeoDao {
    public final RoomDatabase __db;

    /**
     * bind maps key, payload, meta and createdAt onto placeholders 1 to 4, matching the column
     * list in the INSERT text.
     */
    public final EntityInsertionAdapter __insertionAdapterOfLocateRecord;

    /**
     * Only the key of a passed record is used; its other fields may differ from the stored row
     * without changing which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocateRecord;

    public GeoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocateRecord = new EntityInsertionAdapter<LocateCacheRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, which the transaction in insert
                // turns into a rollback.
                return "INSERT OR ABORT INTO `geo_data`(`unique_id`,`code`,`addr`,`create_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocateCacheRecord value) {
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
                if (value.meta == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.meta);
                }
                final Long _tmp;
                // A createdAt 2000 ms after the epoch is bound as 2000; a null createdAt is stored
                // as NULL.
                _tmp = DateConverter.toLong(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
            }
        };
        this.__deletionAdapterOfLocateRecord = new EntityDeletionOrUpdateAdapter<LocateCacheRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `geo_data` WHERE `unique_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocateCacheRecord value) {
                // A null key binds NULL, and because unique_id = NULL never holds, nothing is
                // deleted.
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
            }
        };
    }

    @Override
    public void insert(LocateCacheRecord locateRecord) {
        // If the insert throws, setTransactionSuccessful never runs and endTransaction in finally
        // rolls back before the exception propagates.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocateRecord.insert(locateRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(LocateCacheRecord locateRecord) {
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a record that is not
            // stored simply changes nothing.
            __deletionAdapterOfLocateRecord.handle(locateRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<LocateCacheRecord> locateRecord) {
        __db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any record undoes all of
            // them; an empty list commits with no change.
            __deletionAdapterOfLocateRecord.handleMultiple(locateRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LocateCacheRecord> getAll() {
        final String _sql = "select * from geo_data";
        // Pooled query with no arguments; the finally block closes the cursor and releases the
        // query even if a column lookup throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfAddr = _cursor.getColumnIndexOrThrow("addr");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            // The list is presized to the row count; an empty table returns an empty list, not
            // null.
            final List<LocateCacheRecord> _result = new ArrayList<LocateCacheRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocateCacheRecord _item;
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _item = new LocateCacheRecord(_tmpUniqueId);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.payload = _tmpCode;
                final String _tmpAddr;
                _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
                _item.meta = _tmpAddr;
                final Date _tmpCreateTime;
                final Long _tmp;
                // Without this NULL check, getLong would return 0 and a missing create_time would
                // read back as the epoch date.
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.toDate(_tmp);
                _item.createdAt = _tmpCreateTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocateCacheRecord getOldest() {
        // SQLite sorts NULL create_time values first in ascending order, so a row without a date
        // would count as the oldest.
        final String _sql = "select * from geo_data order by create_time asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfAddr = _cursor.getColumnIndexOrThrow("addr");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final LocateCacheRecord _result;
            // On an empty table moveToFirst is false and the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _result = new LocateCacheRecord(_tmpUniqueId);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.payload = _tmpCode;
                final String _tmpAddr;
                _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
                _result.meta = _tmpAddr;
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.toDate(_tmp);
                _result.createdAt = _tmpCreateTime;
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
