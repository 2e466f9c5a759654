/*
 * Persists GeneralNoticeStorageModel rows in a SQLite table through SQLiteOpenHelper, and takes
 * every statement and row mapping from the NoticeSql held in sql. Reads walk a cursor and hand its
 * four columns as strings to GeneralNoticeStorageModel.factory.parse, so rows that fail to parse
 * are dropped. saveAll wraps one replace per model in a single transaction, opened by
 * beginTransaction and closed by commitTransaction, which must run in that order and refuse to
 * nest. queryAll, queryById, saveAll, onCreate and onUpgrade log exceptions and return null or
 * false instead of throwing; save called on its own lets them propagate.
 */
package com.ss.android.ugc.aweme.notification.cache;

import android.content.ContentValues;
import android.content.Context;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeDatabaseHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of every SQL string and ContentValues used here; this class only executes what it
     * returns.
     */
    public final NoticeSql sql = new NoticeSql();

    /**
     * Throws IllegalStateException if a transaction is already open on this database, so saveAll
     * never joins an outer transaction.
     */
    private final void beginTransaction(SQLiteDatabase sQLiteDatabase) {
        if (PatchProxy.proxy(new Object[]{sQLiteDatabase}, this, changeQuickRedirect, false, 34921).isSupported) {
            return;
        }
        if (!sQLiteDatabase.inTransaction()) {
            sQLiteDatabase.beginTransaction();
            return;
        }
        throw new IllegalStateException("shouldn't be inTransaction ");
    }

    /**
     * Marking the transaction successful before ending it is what makes the saves persist; with no
     * open transaction it throws instead.
     */
    private final void commitTransaction(SQLiteDatabase sQLiteDatabase) {
        if (PatchProxy.proxy(new Object[]{sQLiteDatabase}, this, changeQuickRedirect, false, 34925).isSupported) {
            return;
        }
        if (sQLiteDatabase.inTransaction()) {
            sQLiteDatabase.setTransactionSuccessful();
            sQLiteDatabase.endTransaction();
            return;
        }
        throw new IllegalStateException("should be inTransaction ");
    }

    /**
     * Returns null for a null cursor, otherwise a possibly empty list. Column indices are looked
     * up once by NoticeColumn key before the loop. Rows for which parse returns null, such as a
     * non-numeric group id, are skipped rather than failing the read.
     */
    private final List<GeneralNoticeStorageModel> readList(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 34924);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(NoticeColumn.COLUMN_GROUP_ID.getKey());
            int columnIndex2 = cursor.getColumnIndex(NoticeColumn.COLUMN_NID.getKey());
            int columnIndex3 = cursor.getColumnIndex(NoticeColumn.COLUMN_C_TIME.getKey());
            int columnIndex4 = cursor.getColumnIndex(NoticeColumn.COLUMN_SHOW_CONTENT.getKey());
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                GeneralNoticeStorageModel parse = GeneralNoticeStorageModel.factory.parse(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.getString(columnIndex4));
                if (parse != null) {
                    arrayList.add(parse);
                }
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Null means the query threw and was logged, while an empty list means no parseable rows. The
     * finally block closes the cursor after readList has consumed it, on both paths.
     */
    public final List<GeneralNoticeStorageModel> queryAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34927);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(this.sql.selectAllSql(), null);
            return readList(cursor);
        } catch (Exception e) {
            AppLogger.logException(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads only the first row returned for selectByIdSql(i). No row, an unparsable row or an
     * exception all give null.
     */
    public final GeneralNoticeStorageModel queryById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34919);
        if (proxy.isSupported) {
            return (GeneralNoticeStorageModel) proxy.result;
        }
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(this.sql.selectByIdSql(i), null);
            int columnIndex = cursor.getColumnIndex(NoticeColumn.COLUMN_GROUP_ID.getKey());
            int columnIndex2 = cursor.getColumnIndex(NoticeColumn.COLUMN_NID.getKey());
            int columnIndex3 = cursor.getColumnIndex(NoticeColumn.COLUMN_C_TIME.getKey());
            int columnIndex4 = cursor.getColumnIndex(NoticeColumn.COLUMN_SHOW_CONTENT.getKey());
            // A fresh cursor sits before the first row.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return GeneralNoticeStorageModel.factory.parse(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.getString(columnIndex4));
        } catch (Exception e) {
            AppLogger.logException(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Does all its work before returning, so the Single from Single.just is already resolved. It
     * is true once every model was replaced and committed and false after any exception. An empty
     * list still opens and commits a transaction and yields true. A null list throws inside the
     * try after the transaction is open, so it is rolled back and yields false.
     */
    public final Single<Boolean> saveAll(List<GeneralNoticeStorageModel> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34920);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        boolean began = false;
        try {
            ImLog.logInfo("NoticeCache_DISK", "saveListValue start");
            beginTransaction(writableDatabase);
            // Records that this call opened the transaction, so the catch ends only a transaction
            // it owns. It is cleared after commit so that a later failure does not end it twice.
            began = true;
            for (GeneralNoticeStorageModel generalNoticeStorageModel : list) {
                save(generalNoticeStorageModel);
            }
            commitTransaction(writableDatabase);
            began = false;
            ImLog.logInfo("NoticeCache_DISK", "saveListValue end");
            return Single.just(true);
        } catch (Exception e) {
            AppLogger.logException(e);
            // Ending without setTransactionSuccessful discards every replace made so far in this
            // batch.
            if (began && writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
            return Single.just(false);
        }
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (PatchProxy.proxy(new Object[]{sQLiteDatabase}, this, changeQuickRedirect, false, 34922).isSupported) {
            return;
        }
        ImLog.logInfo("NoticeCache_DISK", "onCreate");
        if (sQLiteDatabase != null) {
            try {
                sQLiteDatabase.execSQL(this.sql.createTableSql());
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{sQLiteDatabase, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 34923).isSupported) {
            return;
        }
        ImLog.logInfo("NoticeCache_DISK", "onUpgrade");
        try {
            if (sQLiteDatabase != null) {
                // If the drop throws, the catch also skips the create.
                sQLiteDatabase.execSQL(this.sql.dropTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(this.sql.createTableSql());
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * replace overwrites a row that collides on a unique key instead of rejecting it. This runs
     * inside saveAll's transaction or alone without one, and it catches nothing.
     */
    public final void save(GeneralNoticeStorageModel generalNoticeStorageModel) {
        if (PatchProxy.proxy(new Object[]{generalNoticeStorageModel}, this, changeQuickRedirect, false, 34926).isSupported) {
            return;
        }
        ContentValues contentValues = this.sql.toValues(generalNoticeStorageModel);
        getWritableDatabase().replace("GENERAL_NOTICE", null, contentValues);
    }

    /**
     * name and version go straight to SQLiteOpenHelper, so a version above the stored one runs
     * onUpgrade's drop and recreate.
     */
    public NoticeDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version, null);
    }
}
