package com.ss.android.ugc.aweme.im.sdk.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of IM users: one row per uid, holding the user as JSON, looked up by uid, secUid
 * or openUid. It backs the user cache between launches; a save replaces the stored row. Each user has
 * its own file, named by the uid as the IM database is.
 */
public final class IMUserDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "im_user_";
    private static final String TABLE = "im_user";
    private static final String COL_UID = "uid";
    private static final String COL_SEC_UID = "sec_uid";
    private static final String COL_OPEN_UID = "open_uid";
    private static final String COL_DATA = "data";
    private static final String COL_FOLLOW_STATUS = "follow_status";
    /**
     * The user sets a query can read: everyone stored, or only the users the account follows.
     */
    private static final String LIST_DEFAULT = "default";
    private static final String LIST_FOLLOW = "follow";

    private static volatile IMUserDatabase instance;
    private final Gson gson = new Gson();

    private IMUserDatabase(Context context, String name) {
        super(context, name, null, 2);
    }

    public static IMUserDatabase getInstance() {
        String name = DB_NAME + ImUserUtils.getCurrentUid() + ".db";
        if (instance == null || !name.equals(instance.getDatabaseName())) {
            synchronized (IMUserDatabase.class) {
                if (instance == null || !name.equals(instance.getDatabaseName())) {
                    if (instance != null) {
                        instance.close();
                    }
                    instance = new IMUserDatabase(AppContextManager.getApplicationContext(), name);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreateTableSql());
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_" + COL_SEC_UID + " ON " + TABLE + "(" + COL_SEC_UID + ")");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_" + COL_OPEN_UID + " ON " + TABLE + "(" + COL_OPEN_UID + ")");
    }

    public static String getTableName() {
        return TABLE;
    }

    /**
     * The user table's create statement, also run by the IM database helper on its own file.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_UID + " TEXT PRIMARY KEY, "
                + COL_SEC_UID + " TEXT, " + COL_OPEN_UID + " TEXT, " + COL_FOLLOW_STATUS + " INTEGER DEFAULT 0, "
                + COL_DATA + " TEXT)";
    }

    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }

    /** The column holding a user's uid, the key of the table. */
    public static String getUidColumn() {
        return COL_UID;
    }

    /** Deletes every stored user, so the contacts are fetched (and indexed) again. */
    public void clearContacts() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(getDropTableSql());
        onCreate(db);
    }

    public IMUser getUserByUid(String uid) {
        return queryOne(COL_UID, uid);
    }

    public IMUser getUserBySecUid(String secUid) {
        return queryOne(COL_SEC_UID, secUid);
    }

    public IMUser getUserByOpenUid(String openUid) {
        return queryOne(COL_OPEN_UID, openUid);
    }

    public void deleteUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        getWritableDatabase().delete(TABLE, COL_UID + " = ?", new String[]{uid});
    }

    /**
     * Users without a uid are skipped, since the uid is the row's key.
     */
    public void saveUsers(List<IMUser> users) {
        if (users == null || users.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (IMUser user : users) {
                if (user == null || TextUtils.isEmpty(user.getUid())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(COL_UID, user.getUid());
                values.put(COL_SEC_UID, user.getSecUid());
                values.put(COL_OPEN_UID, user.getOpenUid());
                values.put(COL_FOLLOW_STATUS, user.getFollowStatus());
                values.put(COL_DATA, gson.toJson(user));
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static String getDefaultListKey() {
        return LIST_DEFAULT;
    }

    public static String getFollowListKey() {
        return LIST_FOLLOW;
    }

    public int getMaxCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /**
     * Users of the list named by listKey (all users when null), restricted to the given secUids when
     * that list is non-null. A limit of 0 or less reads every row from offset on.
     */
    public List<IMUser> queryUsers(List<String> secUids, int limit, int offset, String listKey) {
        List<IMUser> users = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (secUids != null) {
            if (secUids.isEmpty()) {
                return users;
            }
            where.append(COL_SEC_UID).append(" IN (");
            for (int i = 0; i < secUids.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(secUids.get(i));
            }
            where.append(")");
        }
        if (LIST_FOLLOW.equals(listKey)) {
            where.append(where.length() == 0 ? "" : " AND ").append(COL_FOLLOW_STATUS).append(" != 0");
        }
        String limitClause = limit > 0 ? offset + "," + limit : (offset > 0 ? offset + "," + Long.MAX_VALUE : null);
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_DATA},
                where.length() == 0 ? null : where.toString(), args.toArray(new String[0]), null, null, null, limitClause);
        try {
            while (cursor.moveToNext()) {
                IMUser user = gson.fromJson(cursor.getString(0), IMUser.class);
                if (user != null) {
                    users.add(user);
                }
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private IMUser queryOne(String column, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_DATA}, column + " = ?",
                new String[]{value}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), IMUser.class) : null;
        } finally {
            cursor.close();
        }
    }
}
