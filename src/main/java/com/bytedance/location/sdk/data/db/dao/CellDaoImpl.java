/*
 * Stores and reads CellData rows in the cell_data table through one shared RoomDatabase. The
 * constructor builds an insert adapter and a delete-by-unique_id adapter. insert, delete and
 * deleteAll each run one of these adapters inside their own transaction. getAll and getOldest run
 * plain select queries and rebuild CellData objects column by column, turning the millisecond
 * create_time and update_time columns back into Date through DateConverter. The adapters are
 * created once in the constructor, so every write call reuses the same prepared SQL.
 */
package com.bytedance.location.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.location.sdk.data.db.converter.DateConverter;
import com.bytedance.location.sdk.data.db.entity.CellData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class CellDaoImpl implements CellDao {
    /**
     * Shared database handle; both adapters are bound to it, and every method opens its
     * transaction or query on it.
     */
    public final RoomDatabase __db;

    /**
     * Builds the INSERT once; its bind maps key, cellPayload, locationPayload, createdAt and
     * updatedAt onto placeholders 1 to 5 in column order.
     */
    public final EntityInsertionAdapter __insertionAdapterOfCellData;

    /**
     * Deletes by unique_id only, so just the key of each passed CellData matters.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfCellData;

    public CellDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCellData = new EntityInsertionAdapter<CellData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw instead of replacing or skipping the
                // row, and that exception leaves the caller's transaction unmarked, so it rolls
                // back.
                return "INSERT OR ABORT INTO `cell_data`(`unique_id`,`cell`,`loc`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CellData value) {
                // Null fields are bound explicitly with bindNull, so the column stores SQL NULL.
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                if (value.cellPayload == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.cellPayload);
                }
                if (value.locationPayload == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.locationPayload);
                }
                final Long _tmp;
                // Dates are stored as epoch milliseconds: a createdAt 1500 ms after the epoch is
                // bound as 1500, and a null createdAt is bound as NULL.
                _tmp = DateConverter.toLong(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.toLong(value.updatedAt);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfCellData = new EntityDeletionOrUpdateAdapter<CellData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cell_data` WHERE `unique_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CellData value) {
                // A null key binds NULL, and unique_id = NULL is never true in SQL, so such a
                // record deletes nothing.
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
            }
        };
    }

    @Override
    public void insert(CellData cellData) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; the exception still reaches the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCellData.insert(cellData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CellData cellData) {
        __db.beginTransaction();
        try {
            // handle runs the bound DELETE for this one record and discards its row count, so
            // deleting a row that is not stored passes silently.
            __deletionAdapterOfCellData.handle(cellData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<CellData> cellData) {
        __db.beginTransaction();
        try {
            // handleMultiple deletes each listed record in turn inside this single transaction, so
            // a failure part-way also rolls back the earlier deletions; an empty list deletes
            // nothing.
            __deletionAdapterOfCellData.handleMultiple(cellData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CellData> getAll() {
        final String _sql = "select * from cell_data";
        // acquire takes a pooled query object with zero bind arguments; release in the finally
        // block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, and the finally block still closes the cursor.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
            final int _cursorIndexOfLoc = _cursor.getColumnIndexOrThrow("loc");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            final List<CellData> _result = new ArrayList<CellData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CellData _item;
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _item = new CellData(_tmpUniqueId);
                final String _tmpCell;
                _tmpCell = _cursor.getString(_cursorIndexOfCell);
                _item.cellPayload = _tmpCell;
                final String _tmpLoc;
                _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
                _item.locationPayload = _tmpLoc;
                final Date _tmpCreateTime;
                final Long _tmp;
                // isNull is checked first because getLong reads a NULL column as 0, which would
                // become the epoch date instead of a null createdAt.
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.toDate(_tmp);
                _item.createdAt = _tmpCreateTime;
                final Date _tmpUpdateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.toDate(_tmp_1);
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
    public CellData getOldest() {
        // Ascending create_time with limit 1 picks the smallest timestamp. SQLite sorts NULLs
        // first in ascending order, so a row with a null create_time would be returned ahead of
        // every dated row.
        final String _sql = "select * from cell_data order by create_time asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("unique_id");
            final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
            final int _cursorIndexOfLoc = _cursor.getColumnIndexOrThrow("loc");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final CellData _result;
            // moveToFirst is false on an empty table, and the method then returns null rather than
            // an empty object.
            if (_cursor.moveToFirst()) {
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                _result = new CellData(_tmpUniqueId);
                final String _tmpCell;
                _tmpCell = _cursor.getString(_cursorIndexOfCell);
                _result.cellPayload = _tmpCell;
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
                _tmpCreateTime = DateConverter.toDate(_tmp);
                _result.createdAt = _tmpCreateTime;
                final Date _tmpUpdateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.toDate(_tmp_1);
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
