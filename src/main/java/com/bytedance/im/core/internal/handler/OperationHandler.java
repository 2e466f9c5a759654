/*
 * Writes one message property item on a background task and reports through onSuccess, never
 * through onFailure, whether the database changed. A remove marks the matching row deleted. Every
 * other operation type writes a full row with the message uuid, conversation id, key, idempotent
 * id, sender, time and value.
 */
package com.bytedance.im.core.internal.handler;

import android.content.ContentValues;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.database.ImDbHelper;
import com.bytedance.im.core.internal.db.MsgPropertyTable;
import com.bytedance.im.core.internal.db.wrapper.SqlBatch;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.OperationPayload;
import com.bytedance.im.core.proto.OPERATION_TYPE;

/**
 * Applies a change of a message's properties to the stored property items; delivers whether a row
 * was written.
 */
public class OperationHandler {
    private final ResultCallback2<Boolean> callback;

    public OperationHandler(ResultCallback2<Boolean> callback) {
        this.callback = callback;
    }

    public void execute(final OperationPayload payload) {
        TaskExecutor.execute(new AsyncTask2<Boolean>() {
            @Override
            public Boolean onRun() {
                SqlBatch db = ImDbHelper.getInstance().getSqliteDatabase();
                // Without a database, payload, message or key, nothing is written and false is
                // delivered.
                if (db == null || payload == null || payload.message == null || payload.key == null) {
                    return false;
                }
                // A null idempotent id is replaced by one fixed value in both branches, so an item
                // written without one is matched by a remove without one.
                String idempotentId = payload.idempotentId != null ? payload.idempotentId : "";
                try {
                    if (payload.operation == OPERATION_TYPE.REMOVE_PROPERTY_ITEM) {
                        ContentValues values = new ContentValues();
                        values.put("deleted", 1);
                        // The remove is soft: the row stays, with deleted set to 1. The result is
                        // true only when at least one row changed, so removing an item that is not
                        // stored gives false.
                        return db.update(MsgPropertyTable.TABLE, values, "msg_uuid=? and key=? and idempotent_id=?",
                                new String[]{payload.message.getUuid(), payload.key, idempotentId}) > 0;
                    }
                    ContentValues values = new ContentValues();
                    values.put("msg_uuid", payload.message.getUuid());
                    values.put("conversation_id", payload.message.getConversationId());
                    values.put("key", payload.key);
                    values.put("idempotent_id", idempotentId);
                    // The sender is the current user's uid, and create_time is this device's clock
                    // in milliseconds.
                    values.put("sender", ImClient.getInstance().sdkContext.getUid());
                    values.put("create_time", System.currentTimeMillis());
                    values.put("value", payload.value);
                    values.put("deleted", 0);
                    // A row that clashes with a stored one under the table's constraints replaces
                    // it instead of failing; -1 from the insert means it was not written, which
                    // gives false.
                    return db.database.insertWithOnConflict(MsgPropertyTable.TABLE, null, values,
                            com.tencent.wcdb.database.SQLiteDatabase.CONFLICT_REPLACE) != -1;
                } catch (Exception e) {
                    ImLogger.e("OperationHandler execute", e);
                    return false;
                }
            }
        }, new TaskCallback<Boolean>() {
            @Override
            public void onCallback(Boolean written) {
                if (callback != null) {
                    callback.onSuccess(written);
                }
            }
        });
    }
}
