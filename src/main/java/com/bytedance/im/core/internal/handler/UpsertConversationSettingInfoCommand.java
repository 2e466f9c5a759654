/*
 * Sends the same setting-ext upsert as UpsertConversationSettingExtCommand, with the same command
 * value, body and checks, but applies the answer differently. The conversation is found by the id
 * inside the returned setting, in the manager first and then in ConversationCache, and no ext key
 * is copied into the inbox status. After a successful apply the conversation is pushed to the
 * manager before it is delivered. Threading follows the sibling commands: from the main thread the
 * work runs in a task, otherwise it runs in place and the follow-up is posted through
 * HandlerCenter.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationSettingStore;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationSettingInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody;

import java.util.Map;

public final class UpsertConversationSettingInfoCommand extends RequestHandler<Conversation> {

    @Override
    public ExecuteMode getType() {
        // When this flag is set the command runs in ExecuteMode.DEFAULT; otherwise it keeps the
        // base mode.
        if (CoreUtils.hasFlag(16777216)) {
            return ExecuteMode.DEFAULT;
        }

        return super.getType();
    }

    public UpsertConversationSettingInfoCommand() {
        // The command value is the setting-ext one, so request and response use the
        // upsert_conversation_setting_ext_info body.
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue());
    }

    public UpsertConversationSettingInfoCommand(ResultCallback2<Conversation> callback) {
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue(), callback);
    }

    /**
     * The instance that gets the new setting is also returned, and onSettingInfoApplied hands it
     * to updateConversation. Returns null only when neither the manager nor the cache has the
     * conversation.
     */
    public Conversation applySettingInfo(ConversationSettingInfo settingInfo) {
        // The conversation is looked up by the id inside the returned setting, not by the id the
        // request was sent for, the one held here first (the stored row has no last message). The
        // setting is saved even when no conversation is cached.
        Conversation result = ConversationManager.getInstance().getConversation(settingInfo.conversation_id);
        if (result == null) {
            result = ConversationCache.queryConversation(settingInfo.conversation_id);
        }
        // toSetting gets null as its first argument, so the setting is built from the received
        // info.
        ConversationSetting setting = ConversationUtils.toSetting(null, settingInfo);
        if (result != null) {
            result.setSettingInfo(setting);
        }
        ConversationSettingStore.saveSetting(setting);

        return result;
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {

        // When this holds, setting_info is read without further checks, and applySettingInfo
        // relies on it for conversation_id.
        return packet.response.body != null
                && packet.response.body.upsert_conversation_setting_ext_info_body != null
                && packet.response.body.upsert_conversation_setting_ext_info_body.status != null
                && packet.response.body.upsert_conversation_setting_ext_info_body.status == ConversationOperationStatus.OP_SUCCEED.getValue()
                && packet.response.body.upsert_conversation_setting_ext_info_body.setting_info != null;
    }

    @Override
    public void handleResponse(ImPacket packet, final Runnable onComplete) {

        // Used only for the sync reports; lookups use the id inside the returned setting.
        final String conversationId = (String) packet.params[0];
        boolean valid = packet.isSuccess() && isValidResponse(packet);
        ConversationSettingInfo settingInfo = null;
        if (valid) {
            settingInfo = packet.response.body.upsert_conversation_setting_ext_info_body.setting_info;
        }

        // on the main thread the work goes to a background task, otherwise it runs here and the result is posted
        if (ThreadUtils.isMainThread()) {
            if (valid) {
                // settingInfo is reassigned above and so is not effectively final; this copy is
                // what the anonymous task can capture.
                final ConversationSettingInfo settingInfo2 = settingInfo;
                TaskExecutor.execute(new AsyncTask2() {
                    @Override
                    public Object onRun() {
                        return buildResult();
                    }

                    public Conversation buildResult() {
                        return applySettingInfo(settingInfo2);
                    }
                }, new TaskCallback() {
                    @Override
                    public void onCallback(Object result) {
                        onResult((Conversation) result);
                    }

                    public void onResult(Conversation result) {
                        onSettingInfoApplied(packet, onComplete, conversationId, result);
                    }
                });
            } else {
                onUpsertFailed(packet, onComplete, conversationId);
            }
        } else if (valid) {
            // Runs synchronously on this thread, and only the delivery is posted, using the
            // captured result.
            final Conversation finalResult = applySettingInfo(settingInfo);
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    onSettingInfoApplied(packet, onComplete, conversationId, finalResult);
                }
            });
        } else {
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    onUpsertFailed(packet, onComplete, conversationId);
                }
            });
        }
    }

    /**
     * The failed packet goes to the callback and onComplete runs before the failed sync is
     * reported.
     */
    public void onUpsertFailed(ImPacket packet, Runnable onComplete, String conversationId) {
        deliverTaskResult(packet);
        onComplete.run();
        ConversationSyncTask.create(packet, false).put("conversation_id", conversationId).report();
    }

    /**
     * A null ext returns -1 without sending. An unknown conversation gives the callback an error
     * with code -1017 and also returns -1.
     */
    public long upsertSettingExt(String conversationId, Map<String, String> ext, RequestObserver observer) {
        if (ext == null) {
            return -1;
        }
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            deliverTaskResult(ImPacket.createError(-1017));
            return -1;
        }
        UpsertConversationSettingExtInfoRequestBody body = new UpsertConversationSettingExtInfoRequestBody
                .Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation.getConversationShortId())
                .conversation_type(conversation.getConversationType())
                .ext(ext)
                .build();
        RequestBody requestBody = new RequestBody.Builder().upsert_conversation_setting_ext_info_body(body).build();
        return sendWithInbox(conversation.getInboxType(), requestBody, observer, new Object[]{conversationId});
    }

    public void onSettingInfoApplied(ImPacket packet, Runnable onComplete, String conversationId, Conversation finalResult) {
        if (finalResult != null) {
            // The manager is updated before deliver, so it already holds the conversation with the
            // new setting when the callback runs. A null result becomes error -1015 and no success
            // is reported.
            ConversationManager.getInstance().updateConversation(finalResult, 5);
            deliver(finalResult);
            ConversationSyncTask.create(packet, true).put("conversation_id", conversationId).report();
        } else {
            deliverTaskResult(ImPacket.fromErrorCode(-1015));
        }
        onComplete.run();
    }
}
