/*
 * Stores analytics data for upload in one SQLite database and packs it into JSON payloads. Callers
 * record sessions, pages, events and misc logs through the insert methods. Later, packBatch reads
 * one session's rows inside a single transaction, builds one payload from header, launch,
 * terminate, event and log data, writes it as a row of the queue table, and deletes the rows it
 * used. The sending side walks the queue with loadQueueItem and settles each row with
 * handleQueueItem, which deletes it or raises its retry count, while deleteExpiredQueue purges old
 * or over-retried rows. getInstance shares one open database per process, and every public method
 * that reads or writes it is synchronized, so calls on that shared instance do not interleave.
 */
package com.ss.android.common.applog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.applog.monitor.MonitorHandler;
import com.bytedance.applog.util.Logger2;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.util.LogUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppLogDatabase {

    /**
     * Every table the schema creates. clearAllTables empties each one in turn, and onDowngrade
     * drops each one before recreating the schema, so a new table must be listed here to be
     * cleared or rebuilt.
     */
    public static final String[] tableNames = new String[]{"event", "page", "session", "misc_log", "succ_rate", "queue"};

    /**
     * Column names shared by the queries, inserts and projection arrays below; each must match the
     * CREATE TABLE and ALTER TABLE statements in DatabaseHelper.
     */
    private static final String COLUMN_ID = "_id";
    private final static String COLUMN_VALUE = "value";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_DURATION = "duration";
    private static final String COLUMN_SESSION_ID = "session_id";
    private final static String COLUMN_IS_CRASH = "is_crash";
    private final static String COLUMN_LOG_TYPE = "log_type";

    private final static String COLUMN_TIMESTAMP = "timestamp";
    private final static String COLUMN_RETRY_COUNT = "retry_count";
    private final static String COLUMN_RETRY_TIME = "retry_time";

    private static final String COLUMN_APP_VERSION = "app_version";
    private final static String COLUMN_VERSION_CODE = "version_code";
    private final static String COLUMN_NON_PAGE_SESSION = "non_page";
    private final static String COLUMN_PAUSETIME = "pausetime";
    private static final String COLUMN_LAUNCH_SENT = "launch_sent";

    private static final String COLUMN_CATEGORY = "category";
    private static final String COLUMN_LABEL = "label";
    private static final String COLUMN_TAG = "tag";
    private static final String COLUMN_EXT_VALUE = "ext_value";
    private static final String COLUMN_EXT_JSON = "ext_json";
    private static final String COLUMN_USER_ID = "user_id";

    private final static String COLUMN_EVENT_INDEX = "event_index";
    private final static String COLUMN_USER_TYPE = "user_type";
    private final static String COLUMN_USER_IS_LOGIN = "user_is_login";
    private final static String COLUMN_USER_IS_AUTH = "user_is_auth";

    private static final String TABLE_SESSION = "session";
    /**
     * Projection arrays are read by position, so their order is part of the contract:
     * loadPreviousSession reads sessionColumns index 9 as event_index with getLong(9), and
     * packBatch reads pageColumns indexes 1 and 2 as name and duration.
     */
    public static final String[] pageColumns = {COLUMN_ID, COLUMN_NAME, COLUMN_DURATION, COLUMN_SESSION_ID};
    /**
     * loadQueueItem reads indexes 0, 1 and 3 to 6 of this array, so inserting a column before
     * log_type shifts what it reads as the log type.
     */
    public static final String[] queueColumns = {COLUMN_ID, COLUMN_VALUE, COLUMN_IS_CRASH, COLUMN_TIMESTAMP, COLUMN_RETRY_COUNT, COLUMN_RETRY_TIME, COLUMN_LOG_TYPE};
    public static final String[] sessionColumns = {COLUMN_ID, COLUMN_VALUE, COLUMN_TIMESTAMP, COLUMN_DURATION, COLUMN_NON_PAGE_SESSION,
            COLUMN_APP_VERSION, COLUMN_VERSION_CODE, COLUMN_PAUSETIME, COLUMN_LAUNCH_SENT, COLUMN_EVENT_INDEX};
    /**
     * Fourteen columns, indexes 0 to 13. packBatch reads index 10 as tea_event_index and 11 to 13
     * as user_type, user_is_login and user_is_auth, treating NULL as 0.
     */
    public static final String[] eventColumns = new String[]{COLUMN_ID, COLUMN_CATEGORY, COLUMN_TAG, COLUMN_LABEL, COLUMN_VALUE, COLUMN_EXT_VALUE, COLUMN_EXT_JSON, COLUMN_USER_ID, COLUMN_TIMESTAMP, COLUMN_SESSION_ID,
            COLUMN_EVENT_INDEX, COLUMN_USER_TYPE, COLUMN_USER_IS_LOGIN, COLUMN_USER_IS_AUTH};
    public static final String[] miscLogColumns = {COLUMN_ID, COLUMN_LOG_TYPE, COLUMN_VALUE, COLUMN_SESSION_ID};

    /**
     * Must equal the highest step in onUpgrade. An installed file with a higher stored version
     * triggers onDowngrade, which wipes every table.
     */
    private final static int DATABASE_VERSION = 11;

    /**
     * Opened once in the constructor and shared by all methods; most of them check that it is
     * non-null and open before using it.
     */
    public SQLiteDatabase database;
    /**
     * Read only when a DatabaseHelper is constructed, so a change made through setDatabaseName
     * applies to instances built afterwards. Volatile makes a write from one thread visible to the
     * thread that builds the instance.
     */
    public static volatile String databaseName = "ss_app_log.db";

    /**
     * Built lazily in getInstance while holding instanceLock.
     */
    public static AppLogDatabase instance;
    public static final Object instanceLock = new Object();
    /**
     * Used for the database file path in reportDatabaseSize, for header filling in packBatch, and
     * for debug logging of queue rows.
     */
    public final Context context;

    /**
     * packBatch reads this set and repeatLaunchSessionIds and reports repeat_first_launch when a
     * session id is in both; no method of this class adds to either set.
     */
    public final Set<Long> launchedSessionIds = new HashSet<>();

    public final Set<Long> repeatLaunchSessionIds = new HashSet<>();

    /**
     * Doubles the platform's shared cursor window size, read and written through reflection, while
     * it is in (0, 8388608]. For example, 2097152 becomes 4194304, and 8388608 becomes 16777216.
     * Returns false only after doubling. Returns true otherwise, including when the size is
     * already above 8388608 or the reflection fails, which tells the caller to stop retrying.
     */
    private boolean tryIncreaseCursorWindowSize() {
        int windowsize = 0;
        boolean ret = true;
        try {
            // The size is a static private field of CursorWindow, so it is read and written with a
            // null target; if the lookup or access throws, the error is only logged and the method
            // returns true.
            final Field cursorWindowSizeField = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            cursorWindowSizeField.setAccessible(true);
            windowsize = cursorWindowSizeField.getInt(null);
            if (windowsize > 0 && windowsize <= 8388608) {
                windowsize = windowsize * 2;
                // The new size applies to windows created after this write, which is why
                // packMiscLogs closes the failed cursor and runs its query again.
                cursorWindowSizeField.setInt(null, windowsize);
                ret = false;
                MonitorReporter.report(MonitorHandler.MonitorType.pack, MonitorHandler.MonitorState.increase_cursor_window_size);
            } else if (windowsize > 8388608) {
                ret = true;
                MonitorReporter.report(MonitorHandler.MonitorType.pack, MonitorHandler.MonitorState.cursor_window_size_overflow);
            }
        } catch (Throwable t) {
            Logger2.d("tryIncreaseCursorWindowSize", t);
        }
        return ret;
    }

    public void reportDatabaseSize() {
        // getDatabasePath only builds the path; File.length gives 0 for a missing file, so a
        // database not yet written reports size 0.
        File dbFile = context.getDatabasePath(databaseName);
        if (dbFile != null) {
            MonitorReporter.report(MonitorHandler.MonitorType.database, MonitorHandler.MonitorState.init, dbFile.length());
        }
    }

    public AppLogDatabase(Context context) {
        // getWritableDatabase creates the file if needed and runs onCreate, onUpgrade or
        // onDowngrade as the stored version requires, so construction blocks on disk work and
        // throws if the file cannot be opened.
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
        this.context = context;
    }

    public static AppLogDatabase getInstance(Context context) {
        // The whole check runs under instanceLock, so concurrent first calls build only one
        // instance; the application context is stored, not the caller's own context.
        synchronized (instanceLock) {
            if (instance == null) {
                context = context.getApplicationContext();
                instance = new AppLogDatabase(context);
            }
            return instance;
        }
    }

    public static void setDatabaseName(final String dbName) {
        // A null or empty name is ignored and the current name is kept. An instance that already
        // exists keeps its open file.
        if (!StringUtils.isEmpty(dbName)) {
            databaseName = dbName;
        }
    }

    public synchronized void clearAllTables() {
        if (database != null && database.isOpen()) {
            // Each table is emptied in its own try, so a failure on one does not stop the rest;
            // rows are removed but the tables stay.
            for (String table : AppLogDatabase.tableNames) {
                try {
                    database.delete(table, null, null);
                } catch (Throwable ignored) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns the new row id, or -1 when the database is closed or the insert fails.
     */
    public synchronized long insertEvent(EventRecord record) {
        long ret = -1;
        if (database != null && database.isOpen()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_CATEGORY, record.category);
            contentValues.put(COLUMN_TAG, record.tag);
            // An empty label or ext_json is left out so the column stays NULL; packBatch reads
            // those columns with isNull and then leaves the key out of the JSON.
            if (!StringUtils.isEmpty(record.label)) {
                contentValues.put(COLUMN_LABEL, record.label);
            }
            contentValues.put(COLUMN_VALUE, record.value);
            contentValues.put(COLUMN_EXT_VALUE, record.extValue);
            if (!StringUtils.isEmpty(record.extJson)) {
                contentValues.put(COLUMN_EXT_JSON, record.extJson);
            }
            contentValues.put(COLUMN_USER_ID, record.userId);
            contentValues.put(COLUMN_TIMESTAMP, record.timestamp);
            contentValues.put(COLUMN_SESSION_ID, record.sessionId);
            contentValues.put(COLUMN_EVENT_INDEX, record.eventIndex);
            contentValues.put(COLUMN_USER_TYPE, record.userType);
            contentValues.put(COLUMN_USER_IS_LOGIN, record.userIsLogin);
            contentValues.put(COLUMN_USER_IS_AUTH, record.userIsAuth);
            ret = database.insert("event", null, contentValues);
        }
        return ret;
    }


    /**
     * Opens the file named by databaseName at DATABASE_VERSION and keeps its schema in step across
     * installs.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, databaseName, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates all six tables at the latest schema, so a fresh install never runs
            // onUpgrade. All statements share one try, so if one fails, the ones after it are
            // skipped and the error is swallowed.
            try {
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS " + TABLE_SESSION + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, value VARCHAR NOT NULL, timestamp INTEGER, duration INTEGER, non_page INTEGER, app_version VARCHAR, version_code INTEGER, pausetime INTEGER,launch_sent INTEGER NOT NULL DEFAULT 0, event_index INTEGER NOT NULL DEFAULT 0  )"
                );

                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS event ( _id INTEGER PRIMARY KEY AUTOINCREMENT, category VARCHAR, tag VARCHAR, label VARCHAR, value INTEGER, ext_value INTEGER, ext_json TEXT, user_id INTEGER, timestamp INTEGER, session_id INTEGER, event_index INTEGER NOT NULL DEFAULT 0, user_type INTEGER NOT NULL DEFAULT 0, user_is_login INTEGER NOT NULL DEFAULT 0, user_is_auth INTEGER NOT NULL DEFAULT 0 )");

                db.execSQL("CREATE TABLE IF NOT EXISTS page ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, duration INTEGER, session_id INTEGER )");

                db.execSQL("CREATE TABLE IF NOT EXISTS queue ( _id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT, is_crash INTEGER NOT NULL DEFAULT 0, log_type INTEGER NOT NULL DEFAULT 0, timestamp INTEGER, retry_count INTEGER, retry_time INTEGER )");

                db.execSQL("CREATE TABLE IF NOT EXISTS misc_log ( _id INTEGER PRIMARY KEY AUTOINCREMENT, log_type VARCHAR, value TEXT, session_id INTEGER  )");

                db.execSQL("CREATE TABLE IF NOT EXISTS succ_rate ( _id INTEGER PRIMARY KEY AUTOINCREMENT, event_name VARCHAR, event_fail_reason INTEGER, event_fail_cnt INTEGER NOT NULL DEFAULT 0, event_date INTEGER )");
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each step runs when the stored version is below its number, so an upgrade runs every
            // later step in order; starting from version 8, the steps for 9, 10 and 11 run.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_USER_ID + " INTEGER");
            }
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE " + TABLE_SESSION + " ADD COLUMN " + COLUMN_LAUNCH_SENT + " INTEGER NOT NULL DEFAULT 0");

            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE queue ADD COLUMN " + COLUMN_IS_CRASH + " INTEGER NOT NULL DEFAULT 0");
            }

            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_EXT_JSON + " TEXT");
            }

            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE queue ADD COLUMN " + COLUMN_LOG_TYPE + " INTEGER NOT NULL DEFAULT 0");
            }
            // misc_log and succ_rate use IF NOT EXISTS, so these steps do nothing on a database
            // that already has the table.
            if (oldVersion < 7) {
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS misc_log ( _id INTEGER PRIMARY KEY AUTOINCREMENT, log_type VARCHAR, value TEXT, session_id INTEGER  )"
                );
            }

            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0");
            }

            if (oldVersion < 9) {
                db.execSQL("ALTER TABLE " + TABLE_SESSION + " ADD COLUMN " + COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0");
            }

            if (oldVersion < 10) {
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS succ_rate ( _id INTEGER PRIMARY KEY AUTOINCREMENT, event_name VARCHAR, event_fail_reason INTEGER, event_fail_cnt INTEGER NOT NULL DEFAULT 0, event_date INTEGER )"
                );
            }

            if (oldVersion < 11) {
                // Only this step catches its errors. If the first ALTER fails, the other two are
                // skipped and the upgrade still finishes at version 11.
                try {
                    db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_USER_TYPE + " INTEGER NOT NULL DEFAULT 0");
                    db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_USER_IS_LOGIN + " INTEGER NOT NULL DEFAULT 0");
                    db.execSQL("ALTER TABLE event ADD COLUMN " + COLUMN_USER_IS_AUTH + " INTEGER NOT NULL DEFAULT 0");
                } catch (Throwable t) {
                    LogUtils.error("alter table add column failed", t);
                }
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any downgrade drops every table in tableNames and then recreates the current schema,
            // so stored sessions, events and queued payloads are all lost. Each drop has its own
            // try, so one failure does not keep the other tables.
            for (String table : AppLogDatabase.tableNames) {
                try {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                } catch (Throwable ex) {
                    LogUtils.error("drop table failed, " + table, ex);
                }
            }

            onCreate(db);
        }
    }

    /**
     * With id greater than 0, returns the newest session whose row id is below it; with id 0 or
     * less, the newest session overall. Returns null when no row matches, the database is closed
     * or the query fails, and marks the returned record inactive.
     */
    public synchronized SessionRecord loadPreviousSession(long id) {
        Cursor cursor = null;
        SessionRecord ret = null;
        if (database != null && database.isOpen()) {
            try {
                String selection = null;
                String[] selectionArgs = null;
                // For id 7 the query is _id < 7, ordered by _id descending with limit 1, so rows
                // 3, 5 and 6 yield row 6.
                if (id > 0) {
                    selection = COLUMN_ID + " < ?";
                    selectionArgs = new String[]{String.valueOf(id)};
                }

                cursor = database.query(TABLE_SESSION, sessionColumns, selection, selectionArgs, null, null, COLUMN_ID + " DESC", "1");
                while (cursor.moveToNext()) {
                    ret = new SessionRecord();
                    // Indexes follow sessionColumns. The session id string is kept in the value
                    // column, and index 3, duration, is not read into the record.
                    ret.id = cursor.getInt(0);
                    ret.sessionId = cursor.getString(1);
                    ret.timestamp = cursor.getLong(2);
                    ret.nonPage = cursor.getInt(4) > 0;
                    ret.appVersion = cursor.getString(5);
                    ret.versionCode = cursor.getInt(6);
                    ret.pauseTime = cursor.getInt(7);
                    ret.launchSent = cursor.getInt(8) > 0;
                    ret.eventIndex = cursor.getLong(9);
                    ret.active = false;
                    break;
                }
            } catch (Exception ignored) {
                ret = null;
            } finally {
                closeQuietly(cursor);
            }
        }
        return ret;
    }


    /**
     * nonPage is stored as 1 or 0. launch_sent and pausetime are not set, so a new row starts with
     * launch_sent 0 and pausetime NULL. Returns the row id, or -1 when the database is closed or
     * the insert fails.
     */
    public synchronized long insertSession(SessionRecord record) {
        long ret = -1;
        if (database != null && database.isOpen()) {
            int i = 0;
            if (record.nonPage) {
                i = 1;
            }
            ContentValues values = new ContentValues();
            values.put(COLUMN_VALUE, record.sessionId);
            values.put(COLUMN_TIMESTAMP, record.timestamp);
            values.put(COLUMN_DURATION, record.duration);
            values.put(COLUMN_NON_PAGE_SESSION, i);
            values.put(COLUMN_APP_VERSION, record.appVersion);
            values.put(COLUMN_VERSION_CODE, record.versionCode);
            values.put(COLUMN_EVENT_INDEX, record.eventIndex);
            ret = database.insert("session", null, values);
        }
        return ret;
    }

    /**
     * First writes pauseTime onto the session whose row id equals record.sessionId, then inserts
     * the page. The two writes are independent, so a failed session update still inserts the page.
     * Returns the page row id, 0 if the insert threw, or -1 if the database was closed.
     */
    public synchronized long insertPage(PageRecord record, long pauseTime) {
        long ret = -1;
        if (database != null && database.isOpen()) {
            try {
                ContentValues sessionContentValues = new ContentValues();
                sessionContentValues.put(COLUMN_PAUSETIME, pauseTime);
                String[] arg = new String[]{String.valueOf(record.sessionId)};
                database.update(TABLE_SESSION, sessionContentValues, COLUMN_ID + " = ?", arg);
            } catch (Exception ignored) {
                //ignored
            }

            /* 记录 page 日志 */
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_NAME, record.name);
                contentValues.put(COLUMN_DURATION, record.duration);
                contentValues.put(COLUMN_SESSION_ID, record.sessionId);
                ret = database.insert("page", null, contentValues);
            } catch (Exception ignored) {
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * Adds one misc log row tied to a session row id. packMiscLogs later skips rows whose type or
     * value is empty or whose value is not a JSON object text.
     */
    public synchronized long insertMiscLog(final long sessionId, String logType, String logValue) {
        ContentValues miscLogContentValues = new ContentValues();
        miscLogContentValues.put(COLUMN_LOG_TYPE, logType);
        miscLogContentValues.put(COLUMN_VALUE, logValue);
        miscLogContentValues.put(COLUMN_SESSION_ID, sessionId);
        return database.insert("misc_log", null, miscLogContentValues);
    }


    /**
     * Hooks receive the terminate object before it goes into the payload, so a hook that changes
     * it changes what is queued. The list is locked while iterating, and a hook that throws is
     * skipped without stopping the others.
     */
    private void notifyTerminateHooks(List<AppLog.ILogSessionHook> logHooks, long localTimeMillis, String sessionId, JSONObject terminate) {
        if (logHooks == null) {
            return;
        }
        synchronized (logHooks) {
            for (AppLog.ILogSessionHook hook : logHooks) {
                try {
                    hook.onLogSessionTerminate(localTimeMillis, sessionId, terminate);
                } catch (Exception ignored) {
                    //ignored
                }
            }
        }
    }


    /**
     * Same pattern for the batch callback. packBatch calls it with the payload after events and
     * misc logs are added, and before launch, header and timing fields.
     */
    private void notifyBatchHooks(List<AppLog.ILogSessionHook> logHooks, long localTimeMillis, String sessionId, JSONObject batchObj) {
        if (logHooks == null) {
            return;
        }
        synchronized (logHooks) {
            for (AppLog.ILogSessionHook hook : logHooks) {
                try {
                    hook.onLogSessionBatchEvent(localTimeMillis, sessionId, batchObj);
                } catch (Exception ignored) {
                    //ignored
                }
            }
        }
    }


    /**
     * Reads misc_log rows of one session in pages of 100, ordered by _id, and deletes each page's
     * rows once read. The first page is returned for packBatch to place under log_data; each later
     * page is queued as its own payload carrying the same header and time_sync. The session_id
     * filter uses the second argument, which packBatch passes as currentSession.id. Runs inside
     * packBatch's transaction, so a rollback restores the deleted rows and the queued pages.
     */
    private JSONArray packMiscLogs(boolean isBackground, final long sessionLocalTimeMillis, final String sessionId, final JSONObject header, JSONObject timeSync) {
        JSONArray infoLogArray = null;
        long lastMiscLogId = 0;
        String[] selectionArgs = new String[]{"0", String.valueOf(sessionLocalTimeMillis)};
        String[] selectionArgs1 = new String[]{"0"};
        Cursor miscLogCursor = null;
        long failedAtMiscLogId = -1;

        // For ids 1 to 250 of one session: pass one reads 1 to 100, keeps them as the first batch
        // and deletes them; pass two queues 101 to 200; pass three queues 201 to 250; pass four
        // finds nothing, leaves maxMiscLogId at 0, and returns the first batch.
        while (true) {
            // Stays at the current start id unless the page reaches its delete step, so an
            // exception before that makes the next pass reread the same page.
            long nextMiscLogId = lastMiscLogId;
            try {
                selectionArgs[0] = String.valueOf(lastMiscLogId);
                JSONArray miscLogs = new JSONArray();
                miscLogCursor = database.query(
                        "misc_log", miscLogColumns,
                        "_id > ? AND " + COLUMN_SESSION_ID + "=?",
                        selectionArgs, null, null,
                        "_id ASC", "100");
                // getCount makes the cursor fill its window, so a row too big for the window fails
                // here, inside the try, where the retry handling below can catch it.
                miscLogCursor.getCount();
                long maxMiscLogId = 0;
                while (miscLogCursor.moveToNext()) {
                    long logId = miscLogCursor.getLong(0);
                    // Ids of 0 or less are skipped without raising maxMiscLogId.
                    if (logId <= 0) {
                        continue;
                    }

                    // The maximum is raised before the emptiness and JSON checks, so rows with an
                    // empty type or value, or bad JSON, are still deleted with their page but
                    // never sent.
                    if (logId > maxMiscLogId) {
                        maxMiscLogId = logId;
                    }
                    String logType = miscLogCursor.getString(1);
                    String logValue = miscLogCursor.getString(2);
                    if (StringUtils.isEmpty(logValue) || StringUtils.isEmpty(logType)) {
                        continue;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(logValue);
                        jsonObject.put("log_id", logId);
                        if (!StringUtils.isEmpty(logType)) {
                            jsonObject.put("log_type", logType);
                        }
                        miscLogs.put(jsonObject);
                    } catch (Exception ignored) {
                        MonitorReporter.report(MonitorHandler.MonitorType.log_data, MonitorHandler.MonitorState.f_to_pack);
                    }
                }

                // only the first batch is returned, later batches are queued directly
                boolean notFirstBatch = (lastMiscLogId != 0);
                if (!notFirstBatch) {
                    infoLogArray = miscLogs;
                }
                // If no row had an id above the start, no rows are left for this session and the
                // loop ends. For an empty first page this returns an empty array, not null.
                if (lastMiscLogId >= maxMiscLogId) {
                    return infoLogArray;
                }
                nextMiscLogId = maxMiscLogId;
                selectionArgs1[0] = String.valueOf(maxMiscLogId);
                // Removes misc_log rows with _id up to the page maximum, so the next pass starts
                // after it.
                database.delete("misc_log", "_id<= ? ", selectionArgs1);

                // The first page is not queued here because the caller embeds it, and a later page
                // whose rows were all skipped has nothing to queue.
                if (notFirstBatch && miscLogs.length() > 0) {
                    JSONObject miscObj = new JSONObject();

                    miscObj.put("magic_tag", "ss_app_log");

                    if (timeSync != null) {
                        miscObj.put("time_sync", timeSync);
                    }

                    miscObj.put("log_data", miscLogs);

                    if (header != null) {
                        miscObj.put("header", header);
                    }

                    miscObj.put("_gen_time", System.currentTimeMillis());

                    // Queued with log type 0. An insert failure is only reported, and the page's
                    // rows are already deleted.
                    long id = insertQueueDefault(miscObj.toString());
                    if (id < 0) {
                        MonitorReporter.report(MonitorHandler.MonitorType.log_data
                                , MonitorHandler.MonitorState.f_db_insert, miscLogs.length());
                    }
                }
            } catch (Exception ex) {
                LogUtils.error("pack misc log", ex);
                // Returning true means the window could not be grown, so packing stops with what
                // was gathered. Otherwise the loop repeats the same page with the larger window.
                if (ex instanceof SQLiteBlobTooBigException && AppLog.getExtendCursorWindowIfOverflow()) {
                    if (tryIncreaseCursorWindowSize()) {
                        return infoLogArray;
                    }
                } else if (AppLog.getAbortPackMiscIfException() || failedAtMiscLogId == lastMiscLogId) {
                    MonitorReporter.report(MonitorHandler.MonitorType.pack, MonitorHandler.MonitorState.break_pack_misc_other_exception);
                    return infoLogArray;
                } else {
                    failedAtMiscLogId = lastMiscLogId;
                }
            } finally {
                // Closed on every pass, including before a retry, so each attempt opens a fresh
                // cursor.
                closeQuietly(miscLogCursor);
            }
            lastMiscLogId = nextMiscLogId;
        }
    }

    /**
     * Queues with log type 0.
     */
    private long insertQueueDefault(final String queue) {
        return insertQueue(queue, 0);
    }

    /**
     * Builds one payload for currentSession and writes it to the queue, all inside one transaction
     * that commits only if nothing escapes. Returns the queue row id (-1 if that insert fails), 0
     * when there is nothing to send or packing threw, and -1 when the database is closed. Both
     * arrays need at least one slot: long slot 0 carries the last packed event id between calls,
     * and string slot 0 receives the payload text.
     */
    public synchronized long packBatch(SessionRecord currentSession, SessionRecord lastSession, JSONObject header, boolean isCrash, final long[] May_NNull_lastSessionMaxEventId, final String[] May_NNull_packResult, final List<AppLog.ILogSessionHook> logHooks, boolean shouldDeleteTheSession, JSONObject timeSync) {
        if (database == null || !database.isOpen()) {
            return -1;
        }
        String[] selectionArgs = new String[]{String.valueOf(currentSession.id)};
        final StringBuilder sb = new StringBuilder("log size monitor: ");
        JSONObject terminate = new JSONObject();
        Cursor cursor = null;
        int packedSize = 0;
        int maxEventSize = 0;
        try {
            // When the session stored its own app version, a copy of the header limited to
            // headerKeys is made with that version, so events are sent under the version that
            // produced them; the copy is filled and sent instead of the caller's object.
            if (!StringUtils.isEmpty(currentSession.appVersion) && currentSession.versionCode > 0) {
                JSONObject sessionHeader = new JSONObject(header, EventHeaderUtils.headerKeys);
                sessionHeader.put("app_version", currentSession.appVersion);
                sessionHeader.put("version_code", currentSession.versionCode);
                header = sessionHeader;
            }
            EventHeaderUtils.fillHeader(context, header);

            LogUtils.debug("batch log, uid: " + AppLog.getUserId() + ", abSdkVersion: " + AppLog.getAbSDKVersion());

            // Every delete and queue insert below, including those in packMiscLogs, belongs to
            // this transaction. closeCursorAndTransaction in the finally block ends it and commits
            // only if setTransactionSuccessful was reached.
            database.beginTransaction();

            JSONArray launchArray = new JSONArray();
            final String uuid = AppLog.getUserUniqueId();
            boolean hasPendingData;

            /* 记录 page */
            if (currentSession.nonPage || isCrash) {
                hasPendingData = false;
            } else {
                cursor = database.query("page", pageColumns,
                        COLUMN_SESSION_ID + " = ?",
                        selectionArgs, null, null, COLUMN_ID + " ASC", "500");

                JSONArray pages = new JSONArray();
                int session_duration = 0;
                int session_activites_count = 0;
                while (cursor.moveToNext()) {
                    final String activity = cursor.getString(1);
                    final int activity_duration = cursor.getInt(2);
                    if (StringUtils.isEmpty(activity) || activity_duration <= 0) continue;

                    final JSONArray activity_array = new JSONArray();
                    activity_array.put(0, activity);
                    activity_array.put(1, activity_duration);
                    session_duration += activity_duration;
                    session_activites_count++;
                    pages.put(activity_array);
                }
                cursor.close();

                // A session with usable pages gets a terminate entry, and the launch entry below
                // is then never added because it requires terminate to be absent; hasPendingData
                // is set only when no usable page was found.
                if (session_activites_count > 0) {
                    JSONObject session = new JSONObject();
                    session.put("duration", session_duration);//Session总时长
                    session.put("datetime", AppLog.formatDate(currentSession.timestamp));
                    session.put("session_id", currentSession.sessionId);
                    session.put("activites", pages);
                    session.put("local_time_ms", System.currentTimeMillis());
                    // launch_from is a static value consumed here. It is reset to 0, so only the
                    // first terminate block built after it is set carries it.
                    if (AppLog.mLaunchFrom > 0) {
                        session.put("launch_from", AppLog.mLaunchFrom);
                        AppLog.mLaunchFrom = 0;
                    }
                    if (!TextUtils.isEmpty(AppLog.getAbSDKVersion())) {
                        session.put("ab_sdk_version", AppLog.getAbSDKVersion());
                    }
                    if (!TextUtils.isEmpty(uuid)) {
                        session.put("user_unique_id", uuid);
                    }
                    AppLog.tryPutEventIndex(session);

                    notifyTerminateHooks(logHooks, currentSession.id, currentSession.sessionId, session);

                    JSONArray terminateArray = new JSONArray();
                    terminateArray.put(session);
                    terminate.put("terminate", terminateArray);

                    MonitorReporter.report(MonitorHandler.MonitorType.terminate, MonitorHandler.MonitorState.init);
                    hasPendingData = false;
                } else {
                    hasPendingData = true;
                }
            }

            /* 记录event */
            String eventSelection = "session_id = ?";
            String[] eventSelectionArgs = selectionArgs;
            // In crash mode with a saved event id, only events after that id are read, so a
            // session packed over several calls resumes after the last full page.
            if (isCrash && May_NNull_lastSessionMaxEventId[0] > 0) {
                eventSelection = "_id > ? AND " + COLUMN_SESSION_ID + "=?";
                eventSelectionArgs = new String[]{String.valueOf(May_NNull_lastSessionMaxEventId[0]), String.valueOf(currentSession.id)};
            }
            // At most 200 rows are read per call. Any rest waits for a later call, because the
            // delete step below keeps rows beyond those read.
            cursor = database.query("event", eventColumns, eventSelection, eventSelectionArgs, null, null, "_id ASC", "200");
            int event_count = 0;
            int identified_event_count = 0;
            int event_v3_count = 0;
            JSONArray eventV3 = new JSONArray();
            JSONArray events = new JSONArray();

            int eventSize = 0;
            String maxEventPeekTag = null;
            long maxEventLogId = 0;
            long eventId, user_id, value, ext_value, timestamp, tea_event_index;
            String ext_json, category, tag, label;
            int user_type, user_is_login, user_is_auth;
            final String ab_sdk_version = "ab_sdk_version";
            while (cursor.moveToNext() && event_count <= 200) {
                eventId = cursor.getLong(0);
                category = cursor.getString(1);
                tag = cursor.getString(2);
                // Nullable columns default to null or 0, and those defaults make the JSON built
                // below leave the key out.
                label = cursor.isNull(3) ? null : cursor.getString(3);
                value = cursor.isNull(4) ? 0 : cursor.getLong(4);
                ext_value = cursor.isNull(5) ? 0 : cursor.getLong(5);
                ext_json = cursor.isNull(6) ? null : cursor.getString(6);
                user_id = cursor.isNull(7) ? 0 : cursor.getLong(7);
                timestamp = cursor.getLong(8);
                tea_event_index = cursor.getLong(10);
                user_type = cursor.isNull(11) ? 0 : cursor.getInt(11);
                user_is_login = cursor.isNull(12) ? 0 : cursor.getInt(12);
                user_is_auth = cursor.isNull(13) ? 0 : cursor.getInt(13);

                // The highest id read bounds the delete when a full page of events was packed.
                if (eventId > maxEventLogId) {
                    maxEventLogId = eventId;
                }

                JSONObject event = null;
                if (!StringUtils.isEmpty(ext_json)) {
                    try {
                        event = new JSONObject(ext_json);
                    } catch (Exception ignored) {
                        MonitorReporter.reportEvent(category, MonitorHandler.MonitorState.f_to_pack);
                    }
                }
                if (event == null) {
                    event = new JSONObject();
                }
                // A row takes the v3 form only if its ext_json has _event_v3 equal to 1 and its
                // category is event_v3, ignoring case; every other row goes out in the flat form.
                if (event.optInt("_event_v3", 0) == 1
                        && !StringUtils.isEmpty(category) && category.equalsIgnoreCase("event_v3")) {
                    try {
                        JSONObject eventLog = new JSONObject();
                        // After nt, _event_v3 and ab_sdk_version are taken out, the row's ext_json
                        // becomes the params object; nt and ab_sdk_version are lifted to the top
                        // level of the entry.
                        if (event.has("nt")) {
                            eventLog.put("nt", event.optInt("nt"));
                        }
                        event.remove("nt");
                        event.remove("_event_v3");

                        if (user_id > 0) {
                            eventLog.put("user_id", user_id);
                        }
                        if (user_is_login > 0) {
                            eventLog.put("user_is_login", user_is_login);
                        }
                        if (user_type > 0) {
                            eventLog.put("user_type", user_type);
                        }
                        if (user_is_auth > 0) {
                            eventLog.put("user_is_auth", user_is_auth);
                        }

                        if (!TextUtils.isEmpty(uuid)) {
                            eventLog.put("user_unique_id", uuid);
                        }
                        if (event.has(ab_sdk_version)) {
                            eventLog.put(ab_sdk_version, event.optString(ab_sdk_version));
                            event.remove(ab_sdk_version);
                        }
                        eventLog.put("event", tag);
                        eventLog.put("params", event);
                        eventLog.put("event_id", eventId);
                        eventLog.put("tea_event_index", tea_event_index);
                        eventLog.put("local_time_ms", timestamp);
                        eventLog.put("session_id", currentSession.sessionId);
                        eventLog.put("datetime", AppLog.formatDate(timestamp));
                        String eventLogStr = eventLog.toString();
                        if (eventLogStr != null) {
                            int size = eventLogStr.length();
                            eventSize += size;
                            if (size > maxEventSize) {
                                maxEventSize = size;
                                maxEventPeekTag = tag;
                            }
                        }
                        eventV3.put(eventLog);
                        event_v3_count++;
                        event_count++;
                    } catch (Exception ex) {
                        MonitorReporter.report(MonitorHandler.MonitorType.event_v3, MonitorHandler.MonitorState.f_to_pack);
                        event_count++;
                    }
                    continue;
                }
                // Flat events merge the stored ext_json fields with category, tag and the other
                // columns at the top level; an ext_json key with one of these names is
                // overwritten.
                event.put("category", category);
                event.put("tag", tag);
                if (!StringUtils.isEmpty(label)) {
                    event.put("label", label);
                }
                if (value != 0) {
                    event.put("value", value);
                }
                if (ext_value != 0) {
                    event.put("ext_value", ext_value);
                }
                if (user_id > 0) {
                    event.put("user_id", user_id);
                }

                if (user_is_login > 0) {
                    event.put("user_is_login", user_is_login);
                }

                if (user_type > 0) {
                    event.put("user_type", user_type);
                }

                if (user_is_auth > 0) {
                    event.put("user_is_auth", user_is_auth);
                }

                if (!TextUtils.isEmpty(uuid)) {
                    event.put("user_unique_id", uuid);
                }

                event.put("session_id", currentSession.sessionId);
                event.put("datetime", AppLog.formatDate(timestamp));
                event.put("event_id", eventId);

                // Sizes are string lengths of each serialized entry. They are summed into
                // eventSize, and the largest is tracked with its tag for the monitor line and the
                // out-of-memory check.
                String eventStr = event.toString();

                if (eventStr != null) {
                    int size = eventStr.length();
                    eventSize += size;
                    if (size > maxEventSize) {
                        maxEventSize = size;
                        maxEventPeekTag = tag;
                    }
                }

                events.put(event);
                identified_event_count++;
                event_count++;
            }

            if (identified_event_count > 0) {
                terminate.put("event", events);
            }

            // Without the v3 switch the v3 entries stay out of the payload, yet their rows have
            // been counted and are deleted below with the rest.
            if (event_v3_count > 0 && AppLog.getEventV3Switch()) {
                terminate.put("event_v3", eventV3);
            }

            if (event_count > 0) {
                hasPendingData = true;
            }

            // The monitor line reads event:count-totalSize-largestTag-largestSize; for example,
            // event:3-1200-click-700;.
            sb.append("event:");
            sb.append(event_count);
            sb.append("-");
            sb.append(eventSize);
            sb.append("-");
            sb.append(maxEventPeekTag);
            sb.append("-");
            sb.append(maxEventSize);
            sb.append(";");

            // The first page of misc logs goes into this payload. Later pages are queued on their
            // own during this call, so their queue rows get lower ids than this payload's row.
            final JSONArray log_data = packMiscLogs(shouldDeleteTheSession, currentSession.id, currentSession.sessionId, header, timeSync);
            if (log_data != null && log_data.length() > 0) {
                terminate.put("log_data", log_data);
                int actualSize = 0;
                String jsonStr = log_data.toString();
                if (jsonStr != null) {
                    actualSize = jsonStr.length();
                }
                sb.append("misc:");
                sb.append(log_data.length());
                sb.append("-");
                sb.append(actualSize);
                sb.append(";");
                hasPendingData = true;
            }

            notifyBatchHooks(logHooks, currentSession.id, currentSession.sessionId, terminate);

            // A launch entry goes out at most once per session: launchSent comes from the stored
            // launch_sent flag that markSessionLaunchSent sets, and some data must be pending. A
            // crash pack that also deletes the session never adds one.
            boolean needLaunch = !currentSession.launchSent && hasPendingData;
            if (!(isCrash && shouldDeleteTheSession) && needLaunch) {
                if (terminate.isNull("terminate")) {
                    JSONObject launchObj = new JSONObject();
                    launchObj.put("datetime", AppLog.formatDate(currentSession.timestamp));
                    launchObj.put("session_id", currentSession.sessionId);
                    launchObj.put("local_time_ms", currentSession.timestamp);
                    launchObj.put("tea_event_index", currentSession.eventIndex);
                    if (currentSession.nonPage) {
                        launchObj.put("is_background", true);
                    }
                    if (!TextUtils.isEmpty(AppLog.getAbSDKVersion())) {
                        launchObj.put(ab_sdk_version, AppLog.getAbSDKVersion());
                    }
                    if (!TextUtils.isEmpty(uuid)) {
                        launchObj.put("user_unique_id", uuid);
                    }

                    launchArray.put(launchObj);
                    if (!currentSession.nonPage) {
                        MonitorReporter.report(MonitorHandler.MonitorType.launch, MonitorHandler.MonitorState.init);
                    }
                    if (launchedSessionIds.contains(currentSession.id) && repeatLaunchSessionIds.contains(currentSession.id)) {
                        MonitorReporter.report(MonitorHandler.MonitorType.launch, MonitorHandler.MonitorState.repeat_first_launch);
                    }
                }
            }

            /* Session Start */
            if (lastSession != null && !lastSession.nonPage) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("datetime", AppLog.formatDate(lastSession.timestamp));
                jsonObject.put("session_id", lastSession.sessionId);
                jsonObject.put("local_time_ms", lastSession.timestamp);
                jsonObject.put("tea_event_index", lastSession.eventIndex);
                if (!TextUtils.isEmpty(AppLog.getAbSDKVersion())) {
                    jsonObject.put(ab_sdk_version, AppLog.getAbSDKVersion());
                }
                if (!TextUtils.isEmpty(uuid)) {
                    jsonObject.put("user_unique_id", uuid);
                }
                launchArray.put(jsonObject);
                MonitorReporter.report(MonitorHandler.MonitorType.launch, MonitorHandler.MonitorState.init);
            }

            // A full page of 200 means more events may remain: only the rows read are deleted, the
            // session row is kept, and the highest id read is saved for the next crash-mode call.
            // With rows 1 to 450, this call deletes up to 200 and stores 200. With fewer than 200,
            // all of the session's events go, and the session row too when requested.
            if (event_count >= 200) {
                database.delete("event", "session_id= ? AND _id<= ?",
                        new String[]{String.valueOf(currentSession.id), String.valueOf(maxEventLogId)});
                May_NNull_lastSessionMaxEventId[0] = maxEventLogId;
            } else {
                database.delete("event", "session_id = ?", selectionArgs);
                if (shouldDeleteTheSession) {
                    database.delete(TABLE_SESSION, COLUMN_ID + " = ?", selectionArgs);
                }
            }
            // Pages and misc logs are removed only when the session itself is being closed out;
            // otherwise the page rows stay and are summed again on the next call.
            if (shouldDeleteTheSession) {
                database.delete("page", COLUMN_SESSION_ID + " = ?", selectionArgs);
                database.delete("misc_log", COLUMN_SESSION_ID + " = ?", selectionArgs);
            }

            if (launchArray.length() > 0) {
                terminate.put("launch", launchArray);
            }
            long ret = 0;
            // A payload is queued only if at least one data key is present. This method never sets
            // item_impression itself; the batch hooks above hold this same object.
            if (!terminate.isNull("terminate")// terminate
                    || !terminate.isNull("event")// event
                    || !terminate.isNull("launch")// launch
                    || !terminate.isNull("item_impression")// impression
                    || !terminate.isNull("log_data")// misc
                    || !terminate.isNull("event_v3")// event_v3
            ) {
                try {
                    // Dispatch and impression accounting share one catch, so an error in them
                    // never stops the payload from being queued.
                    if (HookDispatcher.getInstance().isEnabled()) {
                        if (!terminate.isNull("terminate")) {
                            HookDispatcher.getInstance().dispatch("terminate", terminate.optJSONArray("terminate"));
                        }
                        if (!terminate.isNull("launch")) {
                            HookDispatcher.getInstance().dispatch("launch", terminate.optJSONArray("launch"));
                        }
                        if (!terminate.isNull("item_impression")) {
                            HookDispatcher.getInstance().dispatch("item_impression", terminate.optJSONArray("item_impression"));
                        }
                    }

                    if (!terminate.isNull("item_impression")) {
                        JSONArray imprArray = terminate.optJSONArray("item_impression");
                        MonitorReporter.report(MonitorHandler.MonitorType.item_impression, MonitorHandler.MonitorState.init, imprArray.length());
                        int actualSize = 0;
                        String jsonStr = imprArray.toString();
                        if (jsonStr != null) {
                            actualSize = jsonStr.length();
                        }
                        sb.append("impr:");
                        sb.append(imprArray.length());
                        sb.append("-");
                        sb.append(actualSize);
                        sb.append(";");
                    }
                } catch (Exception ignored) {
                }

                terminate.put("magic_tag", "ss_app_log");
                if (timeSync != null) {
                    terminate.put("time_sync", timeSync);
                }
                terminate.put("header", header);

                // 标记生成日志时间
                terminate.put("_gen_time", System.currentTimeMillis());

                // Runs after all keys are in place and before serializing, so whatever it adds is
                // part of the stored text.
                AppLog.fillKeyIvForEncryptResp(terminate, true);
                String jo = terminate.toString();
                May_NNull_packResult[0] = jo;
                packedSize = 0;
                if (jo != null) {
                    packedSize = jo.length();
                }
                // A negative result means the insert failed and is reported with the payload; the
                // text is still handed back through the string array.
                ret = insertQueueDefault(jo);
                if (ret <= 0) {
                    LogTrace.trace(4, 0, new Object[]{LogFormatter.format(jo)});
                    if (ret < 0) {
                        MonitorReporter.reportPayload(jo, MonitorHandler.MonitorState.f_db_insert);
                    }
                }
                // The limit compares string length in characters, not encoded bytes; payloads at
                // or over 995000 are reported together with the monitor line.
                if (packedSize >= 995000) {
                    LogTrace.trace(6, 0, new Object[]{sb.toString()});
                    MonitorReporter.reportPayload(jo, MonitorHandler.MonitorState.f_size_limit);
                }
                if (Logger.debug()) {
                    DebugLogger.onQueueItemInserted(context, ret, jo);
                }
            }
            // Reached only when nothing threw, so deletions and queue inserts commit together.
            database.setTransactionSuccessful();
            return ret;
        } catch (OutOfMemoryError ex) {
            // Out of memory becomes a RuntimeException carrying the monitor line when the recorded
            // sizes reach 995000 for the payload or 50000 for one event; otherwise 0 is returned.
            // In both cases the transaction rolls back and no rows are lost.
            if (packedSize >= 995000 || maxEventSize >= 50000) {
                throw new RuntimeException(sb.toString(), ex);
            }
            return 0;
        } catch (Throwable t) {
            // Any other failure reports the partial payload and returns 0; the rollback keeps
            // every row for a later attempt.
            MonitorReporter.reportPayload(terminate.toString(), MonitorHandler.MonitorState.f_to_pack);
            LogUtils.error("batchSession exception", t);
            return 0;
        } finally {
            closeCursorAndTransaction(cursor, database);
        }
    }

    /**
     * New rows start with retry count 0 and the current time, from which handleQueueItem and
     * deleteExpiredQueue measure age. Returns the row id, or -1 on failure.
     */
    public synchronized long insertQueue(String queueObjectStr, int logType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_VALUE, queueObjectStr);
        contentValues.put(COLUMN_TIMESTAMP, System.currentTimeMillis());
        contentValues.put(COLUMN_RETRY_COUNT, 0);
        contentValues.put(COLUMN_RETRY_TIME, 0L);
        contentValues.put(COLUMN_LOG_TYPE, logType);
        long id = database.insert("queue", null, contentValues);
        return id;
    }

    /**
     * Returns the oldest queue row whose id is greater than id, so a sender passes 0 first and
     * then the last id it handled. For rows 4, 9 and 12, id 4 gives row 9. Returns null when none
     * is left, on error, or when the database is closed.
     */
    public synchronized QueueItem loadQueueItem(long id) {
        QueueItem ret = null;
        if (database != null && database.isOpen()) {
            Cursor cursor = null;
            try {
                String[] arg = new String[]{String.valueOf(id)};
                cursor = database.query("queue", queueColumns,
                        COLUMN_ID + " > ?"
                        , arg, null, null
                        , COLUMN_ID + " ASC", "1");
                if (cursor.moveToNext()) { //取最老的一条队列数据
                    ret = new QueueItem();
                    ret.id = cursor.getInt(0);
                    ret.value = cursor.getString(1);

                    ret.timestamp = cursor.getLong(3);
                    ret.retryCount = cursor.getInt(4);
                    ret.retryTime = cursor.getLong(5);
                    ret.logType = cursor.getInt(6);
                }
            } catch (Exception ex) {
                ret = null;
            } finally {
                closeQuietly(cursor);
            }
        }
        return ret;
    }

    /**
     * Replaces only the payload text; timestamp and retry fields keep their values.
     */
    public synchronized void updateQueueValue(long id, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_VALUE, value);
        database.update("queue", values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Settles one queue row after a send attempt. With shouldDelete the row is removed; otherwise
     * it is removed only once it is too old or has used its retries, and is kept with a raised
     * retry count in every other case. Returns true when removal was chosen and the delete did not
     * throw, false otherwise, including for id 0 or less.
     */
    public synchronized boolean handleQueueItem(long id, boolean shouldDelete) {
        if (database != null && database.isOpen()) {
            boolean ret = false;
            if (id > 0) {
                String[] arg = new String[]{String.valueOf(id)};
                if (shouldDelete) {
                    ret = true;
                } else {
                    Cursor cursor = null;

                    try {
                        String[] columns = new String[]{COLUMN_TIMESTAMP, COLUMN_RETRY_COUNT, COLUMN_RETRY_TIME};
                        cursor = database.query("queue", columns,
                                COLUMN_ID + " = ?"
                                , arg, null, null
                                , null, null);
                        while (cursor.moveToNext()) {
                            long timestamp = cursor.getLong(0);
                            int retry_count = cursor.getInt(1);

                            long now = System.currentTimeMillis();
                            // With a retry limit of 3, counts 0, 1 and 2 are each raised by one,
                            // and the call that finds 3 deletes the row. An age of sLogExpireTime
                            // or more deletes it whatever the count.
                            if (now - timestamp >= AppLog.sLogExpireTime
                                    || retry_count >= AppLog.sLogRetryMaxCount) {
                                ret = true;
                            } else {

                                ContentValues values = new ContentValues();
                                values.put(COLUMN_RETRY_COUNT, retry_count + 1);
                                values.put(COLUMN_RETRY_TIME, now);

                                database.update("queue", values, COLUMN_ID + " = ?", arg);
                            }
                        }
                    } catch (Exception ignored) {
                        //ignored
                    } finally {
                        closeQuietly(cursor);
                    }
                    if (ret && Logger.debug()) {
                        DebugLogger.onQueueItemExpired(context, id);
                    }
                }
                if (ret) {
                    int num;
                    try {
                        // Deleting zero rows, as when the id no longer exists, still returns true
                        // and is only reported.
                        num = database.delete("queue", COLUMN_ID + " = ?", arg);
                    } catch (Throwable ignored) {
                        return false;
                    }
                    if (num <= 0) {
                        try {
                            MonitorReporter.report(MonitorHandler.MonitorType.pack, MonitorHandler.MonitorState.f_db_delete);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            return ret;
        }
        return false;
    }

    /**
     * Removes rows stamped at or before now minus sLogExpireTime, or with a retry count above
     * sLogRetryMaxCount. With now at 1000000 and an expire time of 600000, rows stamped 400000 or
     * earlier go.
     */
    public synchronized void deleteExpiredQueue() {
        if (database != null && database.isOpen()) {
            // The retry limit is placed into the SQL text as a number, while the time cutoff is
            // passed as a bound argument.
            String where = COLUMN_TIMESTAMP + " <= ? OR " + COLUMN_RETRY_COUNT + " > " + AppLog.sLogRetryMaxCount;
            String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis() - AppLog.sLogExpireTime)};
            try {
                database.delete("queue", where, whereArgs);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Closes the cursor and ends any open transaction; ending without setTransactionSuccessful
     * rolls it back, so callers must mark success before reaching here. Errors are swallowed, so
     * cleanup in a finally block does not replace an exception already in flight.
     */
    public static void closeCursorAndTransaction(final Cursor cursor, final SQLiteDatabase database) {
        closeQuietly(cursor);
        if (database != null) {
            try {
                if (database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception ignored) {
                //ignored
            }
        }
    }

    /**
     * Accepts null and already-closed cursors and swallows close errors.
     */
    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
        } catch (Exception ignored) {
            //ignored
        }
    }

    /**
     * Sets launch_sent to 1 for the session row with this id, so packBatch stops adding a launch
     * entry once the session is reloaded with that flag. Failures are ignored.
     */
    public synchronized void markSessionLaunchSent(long sessionId) {
        if (database != null && database.isOpen()) {
            try {
                String[] arg = new String[]{String.valueOf(sessionId)};
                ContentValues values = new ContentValues();
                values.put(COLUMN_LAUNCH_SENT, 1);
                database.update(TABLE_SESSION, values, "_id=?", arg);
            } catch (Exception ignored) {
                //ignored
            }
        }
    }
}
