/*
 * Persists DeviceData in the device_data table. insert and deleteAll each run in their own
 * transaction through a prebuilt insert adapter and a delete-by-unique_id adapter. getEarliest and
 * getAllUniqueIds run read queries on the shared RoomDatabase. Here createdAt is a primitive long
 * stored as given, not a Date passed through DateConverter. deleteAll matches rows only by key, so
 * a list returned by getEarliest can be passed to it directly.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.entity.DeviceData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DeviceDaoImpl implements DeviceDao {
    public final RoomDatabase __db;

    /**
     * The insert adapter binds key, payload and createdAt to placeholders 1 to 3, matching the
     * column list in its INSERT text.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDeviceData2;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceData2;

    public DeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceData2 = new EntityInsertionAdapter<DeviceData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `device_data`(`unique_id`,`data`,`create_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceData value) {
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
                // createdAt is a primitive long, so it is always bound and never NULL; the value
                // is written with no unit conversion.
                stmt.bindLong(3, value.createdAt);
            }
        };
        this.__deletionAdapterOfDeviceData2 = new EntityDeletionOrUpdateAdapter<DeviceData>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on unique_id only; a null key binds NULL and therefore removes
                // no row.
                return "DELETE FROM `device_data` WHERE `unique_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceData value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
            }
        };
    }

    @Override
    public void insert(DeviceData deviceData) {
        // If insert throws, for example on an OR ABORT constraint violation,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceData2.insert(deviceData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<DeviceData> deviceData) {
        __db.beginTransaction();
        try {
            // All deletions share one transaction, so they succeed or roll back together; an empty
            // list changes nothing.
            __deletionAdapterOfDeviceData2.handleMultiple(deviceData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DeviceData> getEarliest(long size) {
        // size fills the LIMIT placeholder. Size 3 returns at most the three rows with the
        // smallest create_time, size 0 returns an empty list, and in SQLite a negative size
        // removes the limit.
        final String _sql = "select * from device_data order by create_time asc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, size);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceData _item;
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _item = new DeviceData(_tmpUniqueId);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.payload = _tmpData;
                final long _tmpCreateTime;
                // getLong reads a NULL create_time as 0; no isNull check is made because the field
                // is primitive.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
    public List<String> getAllUniqueIds() {
        // Only unique_id is selected, so the loop reads column 0 directly instead of looking the
        // index up by name.
        final String _sql = "select unique_id from device_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The list is presized to the row count; an empty table gives an empty list, and
            // duplicate ids would each appear.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
