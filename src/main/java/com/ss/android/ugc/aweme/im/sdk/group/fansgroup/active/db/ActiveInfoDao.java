/*
 * Stores cached member activity records in a local SQLite table through the shared DbManager.
 * createTableSql builds the schema from ActiveInfoColumn. insertAll writes records column by
 * column via toContentValues, and queryByGroupId reads every row of one group back into ActiveInfo
 * objects. The class keeps no state beyond the table name and the shared instance.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db;

import android.content.ContentValues;

import com.ss.android.ugc.aweme.im.sdk.db.helper.DbManager;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActiveInfoDao {
    public static String tableName;

    static {
        tableName = "FANS_GROUP_MEMBER_ACTIVE_INFO";
    }

    /**
     * For the shown columns the result is: create table if not exists
     * FANS_GROUP_MEMBER_ACTIVE_INFO (GROUP_ID TEXT NOT NULL,MEMBER_SEC_ID INTEGER NOT
     * NULL,ACTIVE_DAYS INTEGER NOT NULL,INACTIVE_TIME INTEGER NOT NULL,LAST_PULL_DATE TEXT NOT
     * NULL,EXT TEXT, primary key (GROUP_ID,MEMBER_SEC_ID));
     */
    public final String createTableSql() {
        StringBuilder createTableSql = new StringBuilder();
        createTableSql.append("create table if not exists " + tableName + " (");
        for (ActiveInfoColumn column : ActiveInfoColumn.values()) {
            createTableSql.append(column.getKey());
            createTableSql.append(" ");
            createTableSql.append(column.getType());
            createTableSql.append(",");
        }
        // The composite key allows one row per member in each group.
        createTableSql.append(" primary key (")
                .append(ActiveInfoColumn.COLUMN_GROUP_ID.getKey())
                .append(",")
                .append(ActiveInfoColumn.COLUMN_MEMBER_SEC_ID.getKey())
                .append(")")
                .append(",");
        String preSql = createTableSql.toString();
        // drop the trailing comma before closing the statement
        StringBuilder endSql = new StringBuilder();
        endSql.append(preSql.substring(0, preSql.length() - 1)).append(");");
        return endSql.toString();
    }

    public static final ActiveInfoDao instance = new ActiveInfoDao();

    /**
     * Null or empty input returns false without opening a transaction. Otherwise every insert runs
     * inside one DbManager transaction, and the method returns true without checking what each
     * insert returns.
     */
    public final boolean insertAll(List<ActiveInfo> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            return false;
        }
        DbManager.getInstance().beginTransaction();
        for (ActiveInfo info: infoList) {
            ContentValues values = toContentValues(info);
            DbManager.getInstance().insert(tableName, null, values);
        }
        DbManager.getInstance().endTransaction();
        return true;
    }

    /**
     * Never returns null: a null cursor or any exception yields the rows collected so far,
     * possibly none.
     */
    public final List<ActiveInfo> queryByGroupId(String groupId) {
        List<ActiveInfo> result = new ArrayList<>();
        QueryCursor cursor = null;
        try {
            // quotes are doubled so the id stays inside the SQL string literal
            String querySql = "select * from  " + tableName + "  where  " +
                    ActiveInfoColumn.COLUMN_GROUP_ID.getKey() + " = '"
                    + (groupId == null ? null : groupId.replace("'", "''")) + "'";
            cursor = DbManager.getInstance().rawQuery(querySql, null);
            if (cursor != null) {
                // Column indexes are looked up once by name, so reading the rows does not depend
                // on the column order of select *.
                Integer groupIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_GROUP_ID.getKey());
                Integer memberSecIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_MEMBER_SEC_ID.getKey());
                Integer activeDaysIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_ACTIVE_DAYS.getKey());
                Integer inActiveTimeIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_INACTIVE_TIME.getKey());
                Integer lastPullDateIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_LAST_PULL_DATE.getKey());
                Integer extIndx = cursor.getColumnIndex(ActiveInfoColumn.COLUMN_EXT.getKey());

                while (cursor.moveToNext()) {
                    ActiveInfo info = new ActiveInfo();
                    info.setGroupId(cursor.getString(groupIndx));
                    info.setMemberSecId(cursor.getString(memberSecIndx));
                    info.setActiveDays(cursor.getInt(activeDaysIndx));
                    info.setInactiveTime(cursor.getLong(inActiveTimeIndx));
                    info.setLastPullDate(cursor.getString(lastPullDateIndx));
                    info.setExt(cursor.getString(extIndx));
                    result.add(info);
                }
            }
        } catch (Exception e) {
            ImLog.logError("ImResCacheDao", "getUserExtraByUid " + e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Each ActiveInfo field goes under its column name. ext may be null, while the other columns
     * are declared NOT NULL.
     */
    private ContentValues toContentValues(ActiveInfo info) {
        ContentValues values = new ContentValues();
        values.put(ActiveInfoColumn.COLUMN_GROUP_ID.getKey(), info.getGroupId());
        values.put(ActiveInfoColumn.COLUMN_MEMBER_SEC_ID.getKey(), info.getMemberSecId());
        values.put(ActiveInfoColumn.COLUMN_ACTIVE_DAYS.getKey(), info.getActiveDays());
        values.put(ActiveInfoColumn.COLUMN_INACTIVE_TIME.getKey(), info.getInactiveTime());
        values.put(ActiveInfoColumn.COLUMN_LAST_PULL_DATE.getKey(), info.getLastPullDate());
        values.put(ActiveInfoColumn.COLUMN_EXT.getKey(), info.getExt());
        return values;
    }
}
