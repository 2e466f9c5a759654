/*
 * Implements SqlDatabase on top of a WCDB SQLiteDatabase held in a mutable field that attach can
 * repoint at any time. Every SqlDatabase method first asks PatchProxy.proxy and uses that result
 * when isSupported; otherwise it forwards to the held database. With no database attached, void
 * methods silently do nothing and value methods return null, so a call made before attach, or
 * after attaching null, is lost without an error. Queries come back wrapped in AndroidQueryCursor,
 * which the caller then owns and must close.
 */
package com.ss.android.ugc.aweme.im.sdk.db.impl.wcdb;

import android.content.ContentValues;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;
import com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase;
import com.ss.android.ugc.aweme.im.sdk.db.impl.cursor.AndroidQueryCursor;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import kotlin.Metadata;

@Metadata
public final class WcdbSqlDatabase implements SqlDatabase {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Mutable and shared: WcdbDatabaseHelper keeps one instance and re-attaches it, so this field
     * can change between calls that come from different code paths.
     */
    public SQLiteDatabase database;

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public void beginTransaction() {
        SQLiteDatabase currentDatabase;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28783).isSupported && (currentDatabase = this.database) != null) {
            currentDatabase.beginTransaction();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public void beginTransactionNonExclusive() {
        SQLiteDatabase currentDatabase;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28778).isSupported && (currentDatabase = this.database) != null) {
            currentDatabase.beginTransactionNonExclusive();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public void setTransactionSuccessful() {
        SQLiteDatabase currentDatabase;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28776).isSupported && (currentDatabase = this.database) != null) {
            currentDatabase.setTransactionSuccessful();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public void endTransaction() {
        SQLiteDatabase currentDatabase;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28782).isSupported && (currentDatabase = this.database) != null) {
            currentDatabase.endTransaction();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public Boolean inTransaction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28779);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        SQLiteDatabase currentDatabase = this.database;
        if (currentDatabase != null) {
            return Boolean.valueOf(currentDatabase.inTransaction());
        }
        return null;
    }

    /**
     * Repoints this wrapper and returns it for chaining; every holder of this object sees the new
     * database from then on, and passing null detaches it.
     */
    public final WcdbSqlDatabase attach(SQLiteDatabase database) {
        this.database = database;
        return this;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public void execSQL(String sql) {
        if (!PatchProxy.proxy(new Object[]{sql}, this, quickRedirect, false, 28785).isSupported) {
            // The SQL is logged under tag imdb before it runs, even when no database is attached;
            // a null sql is logged as the text null.
            ImLog.logInfo("imdb", "" + sql);
            SQLiteDatabase currentDatabase = this.database;
            if (currentDatabase != null) {
                currentDatabase.execSQL(sql);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public QueryCursor rawQuery(String sql, String[] selectionArgs) {
        AndroidQueryCursor androidQueryCursor;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sql, selectionArgs}, this, quickRedirect, false, 28780);
        if (proxy.isSupported) {
            return (QueryCursor) proxy.result;
        }
        SQLiteDatabase currentDatabase = this.database;
        if (currentDatabase != null) {
            Cursor rawQuery = currentDatabase.rawQuery(sql, selectionArgs);
            if (rawQuery != null) {
                androidQueryCursor = new AndroidQueryCursor(rawQuery);
            } else {
                androidQueryCursor = null;
            }
        } else {
            androidQueryCursor = null;
        }
        return androidQueryCursor;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public Integer delete(String table, String whereClause, String[] whereArgs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, whereClause, whereArgs}, this, quickRedirect, false, 28777);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        SQLiteDatabase currentDatabase = this.database;
        if (currentDatabase != null) {
            return Integer.valueOf(currentDatabase.delete(table, whereClause, whereArgs));
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase
    public Long replace(String table, String nullColumnHack, ContentValues values) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, nullColumnHack, values}, this, quickRedirect, false, 28774);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        SQLiteDatabase currentDatabase = this.database;
        if (currentDatabase != null) {
            return Long.valueOf(currentDatabase.replace(table, nullColumnHack, values));
        }
        return null;
    }

    /**
     * HelperFactory passes null here, so the shared instance starts detached until attach runs.
     */
    public WcdbSqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
