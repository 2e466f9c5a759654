/*
 * Keeps one IM database helper for the process and defines the schema it holds. getOpenHelper
 * picks a database name: a per-user name when the separate-database experiment is on, otherwise
 * the shared legacy name. On first use, or after that name changes, it closes any previous helper
 * and calls openDb, which first renames legacy files through migrateOldDb and then builds a helper
 * at schema version 24. createTables, onUpgrade and onDowngrade build, migrate or rebuild the
 * tables through the shared createTables2 and addColumn. The static fields carry state across
 * these calls, and the two synchronized static methods guard it with the class lock.
 */
package com.ss.android.ugc.aweme.im.sdk.db.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSeparateDbExperiment;
import com.ss.android.ugc.aweme.im.sdk.abtest.WcdbConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db.GifSearchDb;
import com.ss.android.ugc.aweme.im.sdk.db.columns.ImCacheColumns;
import com.ss.android.ugc.aweme.im.sdk.db.columns.ImUserColumns;
import com.ss.android.ugc.aweme.im.sdk.db.api.DatabaseHelper;
import com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase;
import com.ss.android.ugc.aweme.im.sdk.db.impl.wcdb.WcdbDatabaseHelper;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.sdk.db.tables.ImContactDatabase;
import com.ss.android.ugc.aweme.im.sdk.storage.cache.ImResCacheDao;
import com.ss.android.ugc.aweme.im.sdk.db.tables.ImSessionDatabase;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfoDao;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.RelationFetchConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImDbHelper {
    /**
     * Name of the file currently opened; openDb and getOpenHelper set it, and onDowngrade uses it
     * to delete the file.
     */
    public static String dbName;
    public static final ImDbHelper INSTANCE = new ImDbHelper();
    /**
     * Cached helper; getOpenHelper reuses it until the chosen database name changes.
     */
    public static DatabaseHelper openHelper;
    /**
     * Set once migrateOldDb starts and never cleared, so migration runs at most once per process,
     * even after a failure.
     */
    public static volatile boolean migrating;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Counts onDowngrade calls in this process; it is reported with each downgrade event and
     * limits the relation config reset to the first call.
     */
    public static int downgradeCount;
    /**
     * The context is fetched from AppContextProvider on first access and then cached.
     */
    public static final Lazy contextLazy = LazyKt.lazy(AppContextProvider.INSTANCE);

    private final String getDbName() {
        // Each method first asks the patch proxy; when it reports isSupported, the patched result
        // replaces the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28631);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (ImSeparateDbExperiment.isEnabled()) {
            // For example, a current uid of 42 gives im_biz_42.db, so each user gets a separate
            // file.
            return "im_biz_" + ImUserUtils.getCurrentUid() + ".db";
        } else {
            return "db_im_xx";
        }
    }

    private final Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28634);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return (Context) contextLazy.getValue();
    }

    public final String getPassword() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28636);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String uid = ImUserUtils.getCurrentUid();
        // With no current user id, an empty password is returned and the event is logged.
        if (TextUtils.isEmpty(uid)) {
            ImLog.logInfo("DBHelper", "getPassword, uid invalid: " + uid);
            return "";
        }
        return "123";
    }

    public final void createTables(SqlDatabase sQLiteDatabase) {
        if (!PatchProxy.proxy(new Object[]{sQLiteDatabase}, this, patchRedirect, false, 28635).isSupported) {
            // The regular tables are created first, then the contact full-text search structures.
            createTables2(sQLiteDatabase);
            FtsContactDao.INSTANCE.onCreate(sQLiteDatabase);
        }
    }

    private final DatabaseHelper openDb(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 28639);
        if (proxy.isSupported) {
            return (DatabaseHelper) proxy.result;
        }
        // Legacy files are renamed before the helper is built, so a per-user name opens the
        // migrated data rather than a new empty file.
        migrateOldDb();
        dbName = str;
        WcdbConfigHolder.INSTANCE.getUseWcdb();
        // The 24 is the schema version; the stored version determines whether onUpgrade or
        // onDowngrade is called.
        return new WcdbDatabaseHelper(getContext(), str, 24, getPassword());
    }

    private final void createTables2(SqlDatabase sQLiteDatabase) {
        if (!PatchProxy.proxy(new Object[]{sQLiteDatabase}, this, patchRedirect, false, 28641).isSupported) {
            // Each statement is skipped on a null database rather than failing; the order matches
            // the tables that onUpgrade drops or recreates.
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(IMUserDatabase.getCreateTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(ImSessionDatabase.getCreateTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(ImContactDatabase.getCreateTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(ImResCacheDao.INSTANCE.getCreateTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(GifSearchDb.createTableSql());
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(ActiveInfoDao.instance.createTableSql());
            }
        }
    }

    private final void reportMigration(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 28628).isSupported) {
            // is_success is 1 only when no throwable is given; is_main records whether this is the
            // main process.
            EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("is_success", th == null ? "1" : "0").appendParam("is_main", ImUserUtils.isMainProcess() ? "1" : "0");
            if (th != null) {
                builder.appendParam("error_msg", th.getMessage());
            }
            EventReporter.onEvent("im_biz_db_migrate", builder.params);
        }
    }

    private final void reportDowngrade(int i, int i2, int i3) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, 28630).isSupported) {
            // status is 1 when the database was recovered and 0 when recovery failed; error_stack
            // holds the versions, for example [24,20].
            ImLog.logInfo("DBHelper", "onDowngrade: " + dbName + ", [" + i + " -> " + i2 + "], " + downgradeCount + ", " + i3);
            HashMap hashMap = new HashMap();
            hashMap.put("error_stack", "[" + i + "," + i2 + "]");
            hashMap.put("count", Integer.valueOf(downgradeCount));
            hashMap.put("status", Integer.valueOf(i3));
            ImUserUtils.monitorEvent("im_db_downgrade_error", hashMap);
        }
    }

    public final void onDowngrade(SqlDatabase sQLiteDatabase, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{sQLiteDatabase, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 28637).isSupported) {
            // The count goes up before any check, so failed attempts are counted too.
            downgradeCount++;
            if (getContext() != null && !TextUtils.isEmpty(dbName)) {
                try {
                    Context context = getContext();
                    if (context != null) {
                        // The file is deleted by the recorded name and the tables are then
                        // recreated on the given database, so all local data is dropped rather
                        // than converted.
                        context.deleteDatabase(dbName);
                    }
                    createTables2(sQLiteDatabase);
                    // The relation fetch config is reset only on the first downgrade in the
                    // process, not on later ones.
                    if (downgradeCount <= 1) {
                        RelationFetchConfig.reset();
                    }
                    reportDowngrade(i, i2, 1);
                } catch (Exception e) {
                    reportDowngrade(i, i2, 0);
                    // A failure during recovery is reported and then rethrown with the original
                    // exception as the cause.
                    throw new RuntimeException("SQLiteException, Can't downgrade database from version " + i + " to " + i2 + " and recover failed", e);
                }
            } else {
                // Without a context or a recorded name there is no file to delete, so the
                // downgrade fails at once.
                reportDowngrade(i, i2, 0);
                throw new RuntimeException("SQLiteException, Can't downgrade database from version " + i + " to " + i2 + " and recover failed");
            }
        }
    }

    public final void addColumn(SqlDatabase sQLiteDatabase, String str, String str2, String str3, String str4) {
        if (!PatchProxy.proxy(new Object[]{sQLiteDatabase, str, str2, str3, str4}, this, patchRedirect, false, 28632).isSupported) {
            try {
                // For example, table t, column c, type TEXT and default 0 give "alter table t add
                // column c TEXT default 0"; with an empty default, no default clause is added.
                String str5 = "alter table " + str + " add column " + str2 + ' ' + str3;
                if (str4.length() > 0) {
                    str5 = str5 + " default " + str4;
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(str5);
                }
            } catch (Exception e) {
                // Errors are logged and swallowed, so adding a column that already exists does not
                // stop the rest of the upgrade.
                ImLog.logErrorWithTrace("DBHelper", e);
            }
        }
    }

    public static void addColumn$default(ImDbHelper imDbHelper, SqlDatabase sQLiteDatabase, String str, String str2, String str3, String str4, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{imDbHelper, sQLiteDatabase, str, str2, str3, str4, Integer.valueOf(i), obj}, null, patchRedirect, true, 28629).isSupported) {
            // Bit 16 marks the fifth argument as omitted, which leaves an empty default and so no
            // default clause.
            if ((i & 16) != 0) {
                str4 = "";
            }
            imDbHelper.addColumn(sQLiteDatabase, str, str2, str3, str4);
        }
    }

    public final void onUpgrade(SqlDatabase sQLiteDatabase, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{sQLiteDatabase, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 28633).isSupported) {
            ImLog.logInfo("dbOnUpgrade", "DBHelper onUpgrade oldVersion " + i + " newVersion " + i2);
            // Each block below runs when the stored version is at or below its threshold, so older
            // databases pass through every later step. For example, from version 15 the contact
            // table is recreated, then the steps for 16, 17, 18, 20, 22 and 24 run.
            if (i < 9) {
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(IMUserDatabase.getDropTableSql());
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(IMUserDatabase.getCreateTableSql());
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImSessionDatabase.getDropTableSql());
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImSessionDatabase.getCreateTableSql());
                }
            }
            // Only a database at exactly version 9 gets these two columns; a database below 9
            // already had its user table dropped and recreated above.
            if (i == 9) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_SORT_WEIGHT.key, ImUserColumns.COLUMN_SORT_WEIGHT.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_INITIAL_LETTER.key, ImUserColumns.COLUMN_INITIAL_LETTER.type, null, 16, null);
            }
            if (i <= 10) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_SHORT_ID.key, ImUserColumns.COLUMN_SHORT_ID.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_REMARK_PINYIN.key, ImUserColumns.COLUMN_REMARK_PINYIN.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_REMARK_INITIAL.key, ImUserColumns.COLUMN_REMARK_INITIAL.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_NICK_NAME_PINYIN.key, ImUserColumns.COLUMN_NICK_NAME_PINYIN.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_NICK_NAME_INITIAL.key, ImUserColumns.COLUMN_NICK_NAME_INITIAL.type, null, 16, null);
            }
            if (i <= 11) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_COMMERCE_USER_LEVEL.key, ImUserColumns.COLUMN_COMMERCE_USER_LEVEL.type, null, 16, null);
            }
            if (i <= 12) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_SEC_UID.key, ImUserColumns.COLUMN_SEC_UID.type, null, 16, null);
            }
            if (i <= 13) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_CONTACT_NAME.key, ImUserColumns.COLUMN_CONTACT_NAME.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_CONTACT_NAME_PINYIN.key, ImUserColumns.COLUMN_CONTACT_NAME_PINYIN.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_CONTACT_NAME_INITIAL.key, ImUserColumns.COLUMN_CONTACT_NAME_INITIAL.type, null, 16, null);
            }
            if (i <= 14) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_USER_SHARE_STATUS.key, ImUserColumns.COLUMN_USER_SHARE_STATUS.type, null, 16, null);
            }
            if (i <= 15) {
                // The contact table is dropped and recreated, so its rows are not kept.
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImContactDatabase.getDropTableSql());
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImContactDatabase.getCreateTableSql());
                }
            }
            if (i <= 16) {
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImResCacheDao.INSTANCE.getDropTableSql());
                }
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.execSQL(ImResCacheDao.INSTANCE.getCreateTableSql());
                }
            }
            if (i <= 17) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_USER_FRIEND_REC_TYPE.key, ImUserColumns.COLUMN_USER_FRIEND_REC_TYPE.type, null, 16, null);
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_USER_FRIEND_REC_TIME.key, ImUserColumns.COLUMN_USER_FRIEND_REC_TIME.type, null, 16, null);
            }
            if (i <= 18) {
                addColumn$default(this, sQLiteDatabase, IMUserDatabase.getTableName(), ImUserColumns.COLUMN_USER_BLOCK_STATUS.key, ImUserColumns.COLUMN_USER_BLOCK_STATUS.type, null, 16, null);
            }
            // These steps create whole tables rather than adding columns.
            if (i <= 20 && sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(GifSearchDb.createTableSql());
            }
            if (i <= 22 && sQLiteDatabase != null) {
                sQLiteDatabase.execSQL(ActiveInfoDao.instance.createTableSql());
            }
            if (i <= 24) {
                addColumn$default(this, sQLiteDatabase, ImResCacheDao.INSTANCE.getTableName(), ImCacheColumns.COLUMN_CACHED_EXPIRE_TIME.key, ImCacheColumns.COLUMN_CACHED_EXPIRE_TIME.type, null, 16, null);
            }
            // The search tables are migrated last, with the same version pair.
            FtsContactDao.INSTANCE.onUpgrade(sQLiteDatabase, i, i2);
        }
    }

    // Renames the shared legacy database files to the per-user database name, once per process.
    public static final synchronized void migrateOldDb() {
        // Migration proceeds only when no patch handles the call, the experiment is on, no
        // migration has started and a user is ready to provide the per-user name.
        if (!PatchProxy.proxy(new Object[0], null, patchRedirect, true, 28640).isSupported && ImSeparateDbExperiment.isEnabled() && !migrating && ImUserUtils.isUserReady()) {
            migrating = true;
            try {
                AppContextManager appContextManager = AppContextManager.INSTANCE;
                File databasePath = appContextManager.getApplicationContext().getDatabasePath("db_im_xx");
                String str = INSTANCE.getDbName();
                // When the legacy file is absent, migration ends without reporting an event.
                if (databasePath == null || !databasePath.exists() || !databasePath.isFile()) {
                    ImLog.logInfo("DBHelper", "migrate end, oldFile not exist");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("migrate start, oldFile:");
                sb.append(databasePath.getAbsolutePath());
                sb.append(" , newDbName:");
                sb.append(str);
                ImLog.logInfo("DBHelper", sb.toString());
                File parentFile = databasePath.getParentFile();
                if (parentFile == null) {
                    Intrinsics.throwNpe();
                }
                // If the per-user file already exists, the rename is refused; the exception is
                // caught below and reported as a failed migration.
                if (new File(parentFile, str).exists()) {
                    throw new IllegalStateException("double db exist".toString());
                }
                File[] listFiles = parentFile.listFiles();
                if (listFiles == null) {
                    Intrinsics.throwNpe();
                }
                int length = listFiles.length;
                boolean z = true;
                for (int i = 0; i < length; i++) {
                    File file = listFiles[i];
                    String name = file.getName();
                    // Every file whose name starts with the legacy name is renamed, so companion
                    // files move too; for example, db_im_xx-journal becomes im_biz_42.db-journal.
                    if (StringsKt.startsWith(name, "db_im_xx", false)) {
                        String newName = StringsKt.replace(name, "db_im_xx", str, false);
                        boolean renameTo = file.renameTo(new File(parentFile, newName));
                        ImLog.logInfo("DBHelper", "migrate:" + name + " -> " + newName + ", result:" + renameTo);
                        // A single failed rename marks the whole migration as failed, but the loop
                        // still tries the remaining files.
                        if (!renameTo) {
                            z = false;
                        }
                    }
                }
                ImLog.logInfo("DBHelper", "migrate end, isSuccess:" + z);
                ImDbHelper imDbHelper = INSTANCE;
                IllegalStateException th = null;
                if (!z) {
                    th = new IllegalStateException("rename failed");
                }
                // A null throwable reports success; otherwise the event reports rename failed.
                imDbHelper.reportMigration(th);
            } catch (Throwable th) {
                ImLog.logErrorWithTrace("DBHelper", "migrate error", th);
                INSTANCE.reportMigration(th);
            }
        }
    }

    public static final synchronized DatabaseHelper getOpenHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 28638);
        if (proxy.isSupported) {
            return (DatabaseHelper) proxy.result;
        }
        try {
            String dbName2 = INSTANCE.getDbName();
            // The helper is created on first use; when the current name differs from the open one,
            // such as after the user changes, the old helper is closed and a new one opened.
            if (openHelper == null) {
                ImLog.logInfo("DBHelper", "getOpenHelper, create OpenHelper, dbName:" + dbName2);
                openHelper = INSTANCE.openDb(dbName2);
            } else if (!Intrinsics.areEqual(dbName2, dbName)) {
                ImLog.logInfo("DBHelper", "close previous: " + dbName + ", create new: " + dbName2 + ' ');
                DatabaseHelper openHelper2 = openHelper;
                if (openHelper2 == null) {
                    Intrinsics.throwNpe();
                }
                openHelper2.close();
                openHelper = INSTANCE.openDb(dbName2);
            }
            // Any exception is logged and the cached helper is returned, which is null if none has
            // been opened yet.
            dbName = dbName2;
        } catch (Exception e) {
            ImLog.logErrorWithTrace("DBHelper", "getOpenHelper", e);
        }
        return openHelper;
    }
}
