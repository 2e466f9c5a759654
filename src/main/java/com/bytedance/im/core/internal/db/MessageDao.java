package com.bytedance.im.core.internal.db;

import android.content.ContentValues;

import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.MessageCache.MsgColumns;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries of the msg table about messages still being sent (status 0 waiting, 1 sending) for the
 * resend of messages left unsent.
 */
public final class MessageDao {
    /** The status a send that can no longer be retried ends with. */
    private static final int STATUS_FAILED = 3;
    private static final String SENDING = MsgColumns.COLUMN_NET_STATUS.key + " in (0,1) and "
            + MsgColumns.COLUMN_DELETED.key + "=0";

    private MessageDao() {
    }

    private static SqlBatch db() {
        return ImDbHelper.getInstance().getSqliteDatabase();
    }

    public static Message2 queryMessage(String uuid) {
        return MessageCache.getMessage(uuid);
    }

    /** The uuids of the messages still being sent, oldest first. */
    public static List<String> getRetryUuids() {
        List<String> uuids = new ArrayList<>();
        SqlBatch db = db();
        if (db == null) {
            return uuids;
        }
        DbCursor cursor = null;
        try {
            cursor = db.rawQuery("select " + MsgColumns.COLUMN_MSG_ID.key + " from " + MessageCache.TABLE + " where "
                    + SENDING + " order by " + MsgColumns.COLUMN_CREATE_TIME.key, null);
            while (cursor.moveToNext()) {
                uuids.add(cursor.getString(0));
            }
        } catch (Exception e) {
            ImLogger.e("MessageDao getRetryUuids", e);
        } finally {
            ImDbHelper.closeCursor(cursor);
        }
        return uuids;
    }

    /** Whether any message is still being sent. */
    public static boolean checkAllSendingMessages() {
        return !getRetryUuids().isEmpty();
    }

    /**
     * Marks failed the messages still being sent that were created more than maxAge ms ago; true
     * when there was any.
     */
    public static boolean checkExpiredSendingMessages(long maxAge) {
        SqlBatch db = db();
        if (db == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MsgColumns.COLUMN_NET_STATUS.key, STATUS_FAILED);
        try {
            return db.update(MessageCache.TABLE, values, SENDING + " and " + MsgColumns.COLUMN_CREATE_TIME.key + "<?",
                    new String[]{String.valueOf(System.currentTimeMillis() - maxAge)}) > 0;
        } catch (Exception e) {
            ImLogger.e("MessageDao checkExpiredSendingMessages", e);
            return false;
        }
    }
}
