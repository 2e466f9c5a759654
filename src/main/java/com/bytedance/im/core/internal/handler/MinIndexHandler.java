/*
 * Reads, on a background task, every participant_read row of one conversation and delivers them as
 * ParticipantMinIndex items through onSuccess. Every failure path still delivers, with an empty or
 * partial list.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.proto.ParticipantMinIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored lowest visible index and read index of each member of a conversation (the
 * participant_read table).
 */
public class MinIndexHandler {
    private static final String TABLE = "participant_read";

    private final ResultCallback2<List<ParticipantMinIndex>> callback;

    public MinIndexHandler(ResultCallback2<List<ParticipantMinIndex>> callback) {
        this.callback = callback;
    }

    public void request(final String conversationId) {
        TaskExecutor.execute(new AsyncTask2<List<ParticipantMinIndex>>() {
            @Override
            public List<ParticipantMinIndex> onRun() {
                List<ParticipantMinIndex> result = new ArrayList<>();
                SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
                // With no database or no conversation id, the empty list goes out as a success.
                if (db == null || conversationId == null) {
                    return result;
                }
                DbCursor cursor = null;
                try {
                    // The table is created if absent, so the query below does not throw on a
                    // database that never held it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + "(user_id INTEGER NOT NULL,conversation_id TEXT,"
                            + "min_index INTEGER,read_index INTEGER,read_order INTEGER)");
                    // The conversation id is bound as a parameter rather than joined into the SQL.
                    cursor = db.rawQuery("select user_id,min_index,read_index from " + TABLE + " where conversation_id=?",
                            new String[]{conversationId});
                    while (cursor.moveToNext()) {
                        // Columns are read by position in the order selected: user id, min index,
                        // read index; read_order is not read.
                        result.add(new ParticipantMinIndex(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2)));
                    }
                } catch (Exception e) {
                    ImLogger.e("MinIndexHandler request", e);
                } finally {
                    // The cursor is closed whether the read finished or threw.
                    ImDbHelper.closeCursor(cursor);
                }
                return result;
            }
        }, new TaskCallback<List<ParticipantMinIndex>>() {
            @Override
            public void onCallback(List<ParticipantMinIndex> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
