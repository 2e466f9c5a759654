/*
 * Sends a request that merges extension values into a conversation's setting and applies the
 * returned setting locally. It also copies one ext key into the cached inbox status.
 * upsertSettingExt refuses a conversation the manager does not know and reports -1017 to the
 * callback. handleResponse always looks the conversation up by params[0] and splits work by thread
 * the same way as the core-ext command: from the main thread through applySettingInfoAsync,
 * otherwise in place with the follow-up posted through HandlerCenter. onSettingInfoApplied
 * delivers the cached conversation or error -1015.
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

public class UpsertConversationSettingExtCommand extends RequestHandler<Conversation> {

    @Override
    public ExecuteMode getType() {
        // When this flag is set the command runs in ExecuteMode.DEFAULT; otherwise it keeps the
        // base mode.
        if (CoreUtils.hasFlag(4194304)) {
            return ExecuteMode.DEFAULT;
        }

        return super.getType();
    }

    public UpsertConversationSettingExtCommand() {
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue());
    }

    public UpsertConversationSettingExtCommand(ResultCallback2<Conversation> callback) {
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue(), callback);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        return packet.response.body != null
                && packet.response.body.upsert_conversation_setting_ext_info_body != null
                && packet.response.body.upsert_conversation_setting_ext_info_body.status != null
                && packet.response.body.upsert_conversation_setting_ext_info_body.status == ConversationOperationStatus.OP_SUCCEED.getValue()
                && packet.response.body.upsert_conversation_setting_ext_info_body.setting_info != null;
    }

    /**
     * Looks the conversation up by the request's id, not by any id inside the answer. toSetting
     * gets null as its first argument together with the received info. The setting is stored
     * whether or not ConversationCache holds the conversation, and null is returned when it does
     * not.
     */
    public Conversation applySettingInfo(ConversationSettingInfo settingInfo, String conversationId) {
        Conversation result = ConversationCache.queryConversation(conversationId);
        ConversationSetting setting = ConversationUtils.toSetting(null, settingInfo);
        if (result != null) {
            result.setSettingInfo(setting);
        }
        ConversationSettingStore.saveSetting(setting);
        // The ext is read from the converted setting. A null ext or a missing "a:s_is_in_box" key
        // leaves the inbox status alone.
        Map<String, String> extRemote = setting.getExt();
        if (extRemote != null && extRemote.get("a:s_is_in_box") != null) {
            // Both sides are compared as strings: the ints 0 and 1 become "0" and "1". For
            // example, a value "1" calls updateInBoxStatus(id, 1), and any value other than "0" or
            // "1" changes nothing.
            if (String.valueOf(0).equals(String.valueOf(extRemote.get("a:s_is_in_box")))) {
                ConversationCache.updateInBoxStatus(conversationId, 0);
            } else if (String.valueOf(1).equals(String.valueOf(extRemote.get("a:s_is_in_box")))) {
                ConversationCache.updateInBoxStatus(conversationId, 1);
            }
        }

        return result;
    }

    @Override
    public void handleResponse(ImPacket packet, final Runnable onComplete) {

        // This id drives the lookup, the reports and the error path; the answer's own id is not
        // used.
        final String conversationId = (String) packet.params[0];
        boolean valid = packet.isSuccess() && isValidResponse(packet);
        ConversationSettingInfo settingInfo = null;
        if (valid) {
            settingInfo = packet.response.body.upsert_conversation_setting_ext_info_body.setting_info;
        }

        // on the main thread the work goes to a background task, otherwise it runs here and the result is posted
        if (ThreadUtils.isMainThread()) {
            if (valid) {
                // The cache and store work goes to the executor, and the delivery happens in the
                // task's callback.
                applySettingInfoAsync(packet, onComplete, conversationId, settingInfo);
            } else {
                onUpsertFailed(packet, onComplete, conversationId);
            }
        } else if (valid) {
            // Runs synchronously on this thread, and only the delivery is posted, using the
            // captured result.
            final Conversation finalResult = applySettingInfo(settingInfo, conversationId);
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
     * A null ext returns -1 without sending or calling the callback. An unknown conversation also
     * returns -1, but first gives the callback an error packet with code -1017.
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

    /**
     * The manager is not called here; the cached object already carries the new setting from
     * applySettingInfo. A null result, meaning nothing was cached, becomes error -1015.
     */
    public void onSettingInfoApplied(ImPacket packet, Runnable onComplete, String conversationId, Conversation finalResult) {
        if (finalResult != null) {
            deliver(finalResult);
            ConversationSyncTask.create(packet, true).put("conversation_id", conversationId).report();
        } else {
            deliverTaskResult(ImPacket.fromErrorCode(-1015));
        }
        onComplete.run();
    }

    /**
     * The parameters are final so the anonymous task and callback can capture them.
     * applySettingInfo runs in onRun, and its return goes to onSettingInfoApplied in the callback.
     */
    private void applySettingInfoAsync(final ImPacket packet, final Runnable onComplete, final String conversationId, final ConversationSettingInfo settingInfo) {
        TaskExecutor.execute(new AsyncTask2() {
            @Override
            public Object onRun() {
                return buildResult();
            }

            public Conversation buildResult() {
                return applySettingInfo(settingInfo, conversationId);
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
    }
}
