/*
 * Manages the per-user SQLite database for the IM core. It builds a file name from the current uid
 * and the primary or sub account flag, then lazily opens a plain or encrypted open helper at
 * schema version 44. It closes and reopens that helper whenever the uid-derived name changes.
 * onCreate builds every table and index on a fresh file, onUpgrade applies cumulative schema steps
 * chosen by the old version, and onDowngrade only reports and flags an error. The singleton's
 * openHelper and dbName fields are the state shared by opening, deleting and size reporting, and
 * static helpers close cursors and statements and build placeholder lists.
 */
package com.bytedance.im.core.internal.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.search.SearchTableHelper;
import com.bytedance.im.core.internal.db.AttachmentTable;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.db.ExtraTable;
import com.bytedance.im.core.internal.db.IndexTable;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.db.MsgPropertyTable;
import com.bytedance.im.core.internal.db.ParticipantTable;
import com.bytedance.im.core.internal.db.SessionTable;
import com.bytedance.im.core.internal.db.migration.ConversationMigration;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.db.wrapper.SqlStatement;
import com.bytedance.im.core.internal.db.wrapper.openhelper.EncryptedOpenHelper;
import com.bytedance.im.core.internal.db.wrapper.openhelper.PlainOpenHelper;
import com.bytedance.im.core.internal.db.wrapper.openhelper.SqliteOpenHelper;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.db.ConversationSettingStore;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.search.FtsSearchMsgHelper;

import java.io.File;

public class ImDbHelper {

    /**
     * Published through double-checked locking in getInstance; volatile makes sure other threads
     * see a fully constructed object once the reference is non-null.
     */
    public static volatile ImDbHelper instance;

    /**
     * Replaced by getOpenHelper when the uid-derived name changes, and set to null by
     * deleteDatabase so the next getOpenHelper call creates a fresh helper.
     */
    public SqliteOpenHelper openHelper;
    /**
     * Set by createOpenHelper and compared against getDBName() on each getOpenHelper call to
     * detect an account switch; getDBSize and deleteDatabase also use it to locate the file.
     */
    public String dbName;

    /**
     * Derives the file name from the uid. For example, uid 12345 gives "12345_im.db" on the
     * primary context and "sub_12345_im.db" otherwise. A uid of zero or less returns null, which
     * getOpenHelper treats as having no database.
     */
    public static String getDBName() {
        String dataBaseName = "";
        final long currUid = ImClient.get().sdkContext.getUid();
        if (currUid <= 0) {
            ImLogger.i("IMDBHelper getDBName, uid invalid: " + currUid);
            return null;
        }

        dataBaseName += currUid;
        dataBaseName += "_im.db";
        return ImClient.get().sdkContext.isPrimary() ? dataBaseName : "sub_" +dataBaseName;
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps the common path lock-free, and
     * the second check inside the lock stops two racing threads from each creating an instance.
     */
    public static ImDbHelper getInstance() {
        if (instance == null) {
            synchronized (ImDbHelper.class) {
                if (instance == null) {
                    instance = new ImDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when there is no valid uid or when helper creation failed and left no helper,
     * so callers must null-check before running SQL.
     */
    public SqlBatch getSqliteDatabase() {
        SqliteOpenHelper openHelper = getOpenHelper();
        return openHelper == null ? null : openHelper.getDatabase();
    }

    /**
     * Close failures are logged and reported instead of thrown, so callers can use this in finally
     * blocks without masking an earlier exception; a null cursor is a no-op.
     */
    public static void closeCursor(DbCursor cursor) {

        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ImLogger.e("close cursor", e);
            ConversationSyncTask.reportException(e);
        }
    }

    /**
     * Same contract as closeCursor, applied to compiled statements: a null statement is ignored,
     * and close errors are logged and reported without being rethrown.
     */
    public static void closeStatement(SqlStatement sqLiteStatement) {

        try {
            if (sqLiteStatement != null) {
                sqLiteStatement.close();
            }
        } catch (Exception e) {
            ImLogger.e("close sqLiteStatement", e);
            ConversationSyncTask.reportException(e);
        }
    }

    /**
     * Builds a comma-separated list of question marks for IN clauses. For example, 3 gives "?,?,?"
     * because a comma follows each mark except the one at index argCount - 1. An argCount of 0 or
     * less yields an empty string, since the loop body never runs.
     */
    public static String buildPlaceholders(int argCount) {
        int i = 0;
        final StringBuilder builder = new StringBuilder();

        while (i <= argCount - 1) {
            builder.append("?");

            if (i != argCount - 1) {
                builder.append(",");
            }
            i++;
        }

        return builder.toString();
    }


    /**
     * Despite the name, this runs only index-creation SQL. It must follow table creation in
     * onCreate, because each index refers to a table that has to exist already.
     */
    private void createAllTables(SqlBatch sqLiteDatabase) {
        for(String sql : MessageCache.getCreateIndexSqls()){
            sqLiteDatabase.execSQL(sql);
        }
        for(String sql : ConversationMemberCache.getCreateIndexSqls()){
            sqLiteDatabase.execSQL(sql);
        }
        sqLiteDatabase.execSQL(IndexTable.getCreateIndexSql());
        for(String sql : ExtraTable.getCreateIndexSqls()) {
            sqLiteDatabase.execSQL(sql);
        }
        sqLiteDatabase.execSQL(AttachmentTable.getCreateIndexSql());
    }

    /**
     * Calls prepareDatabase on the sdk context before opening, and records dbName before
     * constructing the helper. Version 44 must match the highest oldVersion step in onUpgrade. An
     * empty or null key selects the encrypted constructor without key bytes, and a non-empty key
     * is passed as bytes in the platform default charset.
     */
    private SqliteOpenHelper createOpenHelper(String dbName) {
        ImLogger.i("IMDBHelper createOpenHelper, dbName:" + dbName);
        ImClient.get().sdkContext.prepareDatabase();
        this.dbName = dbName;
        SqliteOpenHelper openHelper;
        Context context = ImClient.get().context;
        boolean encryptEnabled =  ImClient.get().getOptions().encryptDatabase;
        if (encryptEnabled) {
            String password = ImClient.get().getOptions().databaseKey;
            if (TextUtils.isEmpty(password)) {
                openHelper = new EncryptedOpenHelper(context, this.dbName, null, 44);
            } else {
                openHelper = new EncryptedOpenHelper(context, this.dbName, password.getBytes(), null, 44);
            }
        } else {
            openHelper = new PlainOpenHelper(context, this.dbName, null, 44);
        }
        return openHelper;
    }

    /**
     * Synchronized so that concurrent callers cannot both create helpers or race on the
     * close-and-reopen switch. When the uid-derived name differs from dbName, the previous helper
     * is closed before the new one is created. Exceptions are logged and swallowed, so the
     * returned value is whatever openHelper holds afterwards, possibly null.
     */
    public synchronized SqliteOpenHelper getOpenHelper() {
        String newName = getDBName();
        if(TextUtils.isEmpty(newName)){
            return null;
        }
        try{
            if (openHelper == null) {
                openHelper = createOpenHelper(newName);
            }else if(!newName.equals(dbName)){
                ImLogger.i("IMDBHelper getOpenHelper, close previous:" + dbName + ", create new:" + newName);
                openHelper.close();
                openHelper = createOpenHelper(newName);
            }
        }catch (Exception e){
            ImLogger.e("IMDBHelper getOpenHelper", e);
        }
        return openHelper;
    }

    /**
     * Closes the open helper before deleting the file named by the last opened dbName. Clearing
     * openHelper afterwards makes the next getOpenHelper call build a new helper and database from
     * scratch.
     */
    public void deleteDatabase() {
        ImLogger.i("IMDBHelper deleteDatabase start");
        if(openHelper != null) {
            openHelper.close();
        }
        ImClient.get().context.deleteDatabase(dbName);
        openHelper = null;
        ImLogger.i("IMDBHelper deleteDatabase end");
    }

    /**
     * A fresh file gets every table directly in its current shape, so onUpgrade never runs for it.
     * Tables are created first, then the indexes through createAllTables, and then the search and
     * full-text helpers add their own tables.
     */
    public void onCreate(SqlBatch sqLiteDatabase) {
        ImLogger.i("IMDBHelper onCreate");
        sqLiteDatabase.execSQL(ConversationCache.getCreateTableSql());
        sqLiteDatabase.execSQL(MessageCache.getCreateTableSql());
        sqLiteDatabase.execSQL(AttachmentTable.getCreateTableSql());
        sqLiteDatabase.execSQL(ConversationMemberCache.getCreateTableSql());
        sqLiteDatabase.execSQL(ConversationDao.getCreateTableSql());
        sqLiteDatabase.execSQL(ConversationSettingStore.getCreateTableSql());
        ConversationMigration.createTables(sqLiteDatabase);
        sqLiteDatabase.execSQL(ParticipantTable.getCreateTableSql());
        sqLiteDatabase.execSQL(SessionTable.getCreateTableSql());
        sqLiteDatabase.execSQL(MsgPropertyTable.getCreateTableSql());
        sqLiteDatabase.execSQL(IndexTable.getCreateTableSql());
        sqLiteDatabase.execSQL(ExtraTable.getCreateTableSql());
        createAllTables(sqLiteDatabase);
        SearchTableHelper.getInstance().onCreate(sqLiteDatabase);
        FtsSearchMsgHelper.getInstance().createTables(sqLiteDatabase);
    }

    /**
     * Makes no schema change and leaves the file as it is. It only logs, reports the version pair
     * and raises the client's database-error flag so higher layers can react.
     */
    public void onDowngrade(SqlBatch sqLiteDatabase, int oldVersion, int newVersion) {
        ImLogger.i("IMDBHelper onDowngrade, oldVersion:" +oldVersion + ",newVersion:" +newVersion + ", mDBName:" + dbName);
        MonitorReporter.reportDowngrade(oldVersion, newVersion);
        ImClient.get().setDatabaseError(true);
    }

    /**
     * Rebuilds conversation_list so that only the columns listed in ConversationListColumn remain:
     * copy them into temp, drop the original, then rename temp. For columns a, b and c the SQL is
     * "create table temp as select a, b, c from conversation_list". The counter i advances only
     * when a comma is appended, so the last column gets none. SQLite's CREATE TABLE AS keeps no
     * constraints or indexes from the source table.
     */
    public void dropConversationListColumn(SqlBatch batch){
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("create table temp as select ");
        int i = 0;
        for (ConversationCache.ConversationListColumn conversationListColumn : ConversationCache.ConversationListColumn.values()) {
            if (i == ConversationCache.ConversationListColumn.values().length - 1) {
                builder.append(conversationListColumn.key);
            } else {
                builder.append(conversationListColumn.key);
                builder.append(", ");
                i++;
            }
        }
        builder.append(" from ").append("conversation_list");
        batch.execSQL(builder.toString());

        batch.execSQL("drop table if exists conversation_list");

        batch.execSQL("alter table temp rename to conversation_list");

        ImLogger.i("IMDBHelper deleteIMConversationDaoColumn", "time cost: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Each step is guarded by a check on oldVersion rather than chained with else, so an old file
     * runs every step from its version up to 44 in order. For example, version 3 runs the "<= 3"
     * step and every later one. Any exception stops the remaining core steps, reports the error
     * and sets the database-error flag.
     */
    public void onUpgrade(SqlBatch sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            ImLogger.i("IMDBHelper onUpgrade, oldVersion:" + oldVersion + ", newVersion:" + newVersion);
            // Version 1 lacks both columns while version 2 lacks only read_status, and the else-if
            // keeps read_status from being added twice.
            if (oldVersion == 1) {
                sqLiteDatabase.execSQL("alter table conversation_list add column member_count integer");
                sqLiteDatabase.execSQL("alter table msg add column read_status integer");
            } else if (oldVersion <= 2) {
                sqLiteDatabase.execSQL("alter table msg add column read_status integer");
            }

            if (oldVersion <= 3) {
                sqLiteDatabase.execSQL("alter table conversation_list add column min_index bigint");
            }

            // Versions up to 4 have no conversation_core or conversation_setting, so those tables
            // are created from their current definitions. Version 5 already has them and instead
            // gets favor plus the two attachment columns.
            if (oldVersion <= 4) {
                sqLiteDatabase.execSQL(ConversationDao.getCreateTableSql());
                sqLiteDatabase.execSQL(ConversationSettingStore.getCreateTableSql());
            } else if (oldVersion == 5) {
                sqLiteDatabase.execSQL("alter table conversation_setting add column favor integer");
                sqLiteDatabase.execSQL("alter table attchment add column display_type text");
                sqLiteDatabase.execSQL("alter table attchment add column mime_type text");
            }

            // version 5 already received the attachment columns above
            if (oldVersion != 5 && oldVersion <= 6) {
                sqLiteDatabase.execSQL("alter table attchment add column display_type text");
                sqLiteDatabase.execSQL("alter table attchment add column mime_type text");
            }

            // Creates the migration tables for files at version 7 or below, the same call onCreate
            // makes on a fresh file.
            if (oldVersion <= 7) {
                ConversationMigration.createTables(sqLiteDatabase);
            }

            if (oldVersion < 9) {
                sqLiteDatabase.execSQL(ParticipantTable.getCreateTableSql());
            }

            if (oldVersion < 10) {
                sqLiteDatabase.execSQL("alter table participant add column sec_uid text");
            }

            // The conversation_core alters are limited to versions above 4, because for 4 and
            // below that table was just created from its current definition in the step above.
            if (oldVersion < 11) {
                sqLiteDatabase.execSQL("alter table conversation_list add column status integer");
                sqLiteDatabase.execSQL("alter table conversation_list add column participant text");
                if (oldVersion > 4) {
                    sqLiteDatabase.execSQL("alter table conversation_core add column owner_id integer default -1");
                    sqLiteDatabase.execSQL("alter table conversation_core add column sec_owner text");
                }
            }

            if (oldVersion < 13) {
                sqLiteDatabase.execSQL("alter table msg add column sec_sender text");
            }

            if (oldVersion < 14) {
                sqLiteDatabase.execSQL("alter table msg add column property_list text");
            }

            // Uses IF NOT EXISTS, so a participant_read table that already exists is left
            // unchanged.
            if (oldVersion < 15) {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS participant_read(user_id INTEGER NOT NULL,conversation_id TEXT,min_index INTEGER,read_index INTEGER,read_order INTEGER)");
            }

            if (oldVersion < 16) {
                sqLiteDatabase.execSQL("alter table conversation_list add column last_msg_order_index bigint");
            }

            if (oldVersion < 17) {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS msg_property_new(msg_uuid TEXT,conversation_id TEXT NOT NULL,key TEXT,idempotent_id TEXT,sender INTEGER,sender_sec TEXT,create_time INTEGER,value TEXT,deleted INTEGER,version INTEGER,status INTEGER,PRIMARY KEY(msg_uuid,key,idempotent_id))");
            }

            if (oldVersion < 18) {
                sqLiteDatabase.execSQL("alter table participant add column silent integer default 0");
                sqLiteDatabase.execSQL("alter table participant add column silent_time integer default 0");
                // Guarded by the same version check as the owner_id columns, for the same reason:
                // older files received conversation_core from its current create SQL.
                if (oldVersion > 4) {
                    sqLiteDatabase.execSQL("alter table conversation_core add column silent integer default 0");
                    sqLiteDatabase.execSQL("alter table conversation_core add column silent_normal_only integer default 0");
                }
            }

            if (oldVersion < 19) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_STRANGER.key + " " + ConversationCache.ConversationColumns.COLUMN_STRANGER.type);
            }

            // Replaces the old sender index with indexes on msg's message id column and
            // participant's conversation id column.
            if (oldVersion < 20) {
                sqLiteDatabase.execSQL("drop index if exists SENDER_INDEX");
                sqLiteDatabase.execSQL("create index MSG_UUID_INDEX on msg(" + MessageCache.MsgColumns.COLUMN_MSG_ID.key + ")");
                sqLiteDatabase.execSQL("create index MEMBER_CONVERSATION_INDEX on participant(" + ConversationMemberCache.MemberColumns.COLUMN_CONVERSATION_ID.key + ")");
            }

            if (oldVersion < 21) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_SORT_ORDER.key + " integer default -1");
            }

            // Adds the v2 min, max and read index and badge count columns, the msg v2 index
            // column, and the index table with its index, all in one step.
            if (oldVersion < 30) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_MIN_INDEX_V2.key + " " + ConversationCache.ConversationColumns.COLUMN_MIN_INDEX_V2.type);
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_MAX_INDEX_V2.key + " " + ConversationCache.ConversationColumns.COLUMN_MAX_INDEX_V2.type);
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_READ_INDEX_V2.key + " " + ConversationCache.ConversationColumns.COLUMN_READ_INDEX_V2.type);
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_BADGE_COUNT.key + " " + ConversationCache.ConversationColumns.COLUMN_BADGE_COUNT.type);
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_READ_BADGE_COUNT.key + " " + ConversationCache.ConversationColumns.COLUMN_READ_BADGE_COUNT.type);
                sqLiteDatabase.execSQL("alter table msg add column " + MessageCache.MsgColumns.COLUMN_INDEX_IN_CONVERSATION_V2.key + " " + MessageCache.MsgColumns.COLUMN_INDEX_IN_CONVERSATION_V2.type);
                sqLiteDatabase.execSQL(IndexTable.getCreateTableSql());
                sqLiteDatabase.execSQL(IndexTable.getCreateIndexSql());
            }

            if (oldVersion < 32) {
                sqLiteDatabase.execSQL(ExtraTable.getCreateTableSql());
                for(String sql : ExtraTable.getCreateIndexSqls()) {
                    sqLiteDatabase.execSQL(sql);
                }
            }

            if (oldVersion < 34) {
                sqLiteDatabase.execSQL("alter table conversation_core add column " + ConversationDao.CoreColumns.COLUMN_MODE.key + " " + ConversationDao.CoreColumns.COLUMN_MODE.type);
            }
            if (oldVersion < 35) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_IS_IN_BOX.key + " " + ConversationCache.ConversationColumns.COLUMN_IS_IN_BOX.type);
            }
            if (oldVersion < 36) {
                sqLiteDatabase.execSQL("create index USER_ID_INDEX on participant(" + ConversationMemberCache.MemberColumns.COLUMN_USER_ID.key + ")");
            }
            if (oldVersion < 37) {
                sqLiteDatabase.execSQL(AttachmentTable.getCreateIndexSql());
                sqLiteDatabase.execSQL("alter table msg add column " + MessageCache.MsgColumns.COLUMN_TABLE_FLAG.key + " " + MessageCache.MsgColumns.COLUMN_TABLE_FLAG.type);
            }
            if (oldVersion < 39) {
                sqLiteDatabase.execSQL("alter table msg add column " + MessageCache.MsgColumns.COLUMN_NEED_BUILD_FTS_INDEX.key + " " + MessageCache.MsgColumns.COLUMN_NEED_BUILD_FTS_INDEX.type);
            }
            if (oldVersion < 40) {
                sqLiteDatabase.execSQL("alter table conversation_core add column " + ConversationDao.CoreColumns.COLUMN_CREATOR_UID.key + " " + ConversationDao.CoreColumns.COLUMN_CREATOR_UID.type);
            }
            // Only a file at exactly version 41 has its conversation_list rebuilt. This runs
            // before the later alters, so their new columns land on the rebuilt table.
            if (oldVersion == 41) {
                dropConversationListColumn(sqLiteDatabase);
            }
            if (oldVersion < 43 || oldVersion == 41) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_STRANGER_VERSION.key + " " + ConversationCache.ConversationColumns.COLUMN_STRANGER_VERSION.type);
            }
            // This is the highest step; a new schema change needs a new step here and a higher
            // version passed to the helpers in createOpenHelper.
            if (oldVersion < 44) {
                sqLiteDatabase.execSQL("alter table conversation_list add column " + ConversationCache.ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.key + " " + ConversationCache.ConversationColumns.COLUMN_IS_IN_STRANGER_BOX.type);
            }
        } catch (Exception e) {
            ConversationSyncTask.reportException(e);
            e.printStackTrace();
            ImClient.get().setDatabaseError(true);
        }

        // These calls are outside the try block, so the search and full-text tables still receive
        // their upgrade even when a core step failed. Each helper gets both versions and chooses
        // its own steps.
        SearchTableHelper.getInstance().onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        FtsSearchMsgHelper.getInstance().onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }

    /**
     * Returns the main file size and the "-wal" file size, each passed through
     * CoreUtils.convertSize. It uses the last opened dbName; a missing WAL file counts as 0. A
     * missing main file or any exception yields (0, 0), and exceptions are also logged and
     * reported.
     */
    public Pair<Long, Long> getDBSize() {
        try {
            File db = ImClient.get().context.getDatabasePath(dbName);
            if (db != null && db.exists() && db.isFile()) {
                Long dbSize = CoreUtils.convertSize(db.length());
                String path = db.getParent();
                File walFile = new File(path, dbName + "-wal");
                Long walSize = 0L;
                if (walFile.exists() && walFile.isFile()) {
                    walSize = CoreUtils.convertSize(walFile.length());
                }
                return new Pair<>(dbSize, walSize);
            }
        } catch (Exception e) {
            ImLogger.e("IMDBHelper getDBSize", e);
            ConversationSyncTask.reportException(e);
        }
        return new Pair<>(0L, 0L);
    }

}
