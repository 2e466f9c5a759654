/*
 * Sends new setting ext values for a conversation. When the server reports success together with
 * setting info, the code turns that info into a ConversationSetting, saves it, applies any
 * stranger-box flag and delivers the updated conversation. upsertSettingExtInfo stores the
 * conversation id in the packet args, and handleResponse reads it back. On the main thread the
 * conversion runs through TaskExecutor before delivery; on other threads it runs in place and only
 * the delivery is posted through HandlerCenter. Every path runs the callback given to
 * handleResponse, which must not be null, since Intrinsics.throwNpe is called otherwise.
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

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UpsertConversationSettingExtInfoHandler extends RequestHandler<Conversation> {

    public UpsertConversationSettingExtInfoHandler() {
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue());
    }

    @Override
    public ExecuteMode getType() {
        // When CoreUtils.hasFlag(4194304) is true the handler runs in ExecuteMode.DEFAULT;
        // otherwise it keeps the mode chosen by RequestHandler.
        return CoreUtils.hasFlag(4194304) ? ExecuteMode.DEFAULT : super.getType();
    }

    public UpsertConversationSettingExtInfoHandler(ResultCallback2<Conversation> st) {
        super(IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue(), st);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // A null packet raises an exception instead of returning false; packet.response itself is
        // not checked.
        if (response == null) {
            Intrinsics.throwNpe();
        }
        if (response.response.body != null &&
                response.response.body.upsert_conversation_setting_ext_info_body != null &&
                response.response.body.upsert_conversation_setting_ext_info_body.status != null) {
            Integer status = response.response.body.upsert_conversation_setting_ext_info_body.status;
            int value = ConversationOperationStatus.OP_SUCCEED.getValue();
            // The response counts as valid only when the status equals OP_SUCCEED and setting_info
            // is present, so any other status fails the request even if the packet succeeded.
            if (status != null && status == value) {
                if (response.response.body.upsert_conversation_setting_ext_info_body.setting_info != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Conversation convertConversation(final ConversationSettingInfo settingInfo, final String conversationId) {
        // The setting is saved even when the conversation is not in ConversationCache; a null
        // conversation is then returned and onConversationReady delivers error -1015.
        Conversation conv = ConversationCache.getConversation(conversationId);
        ConversationSetting setting = ConversationUtils.toSetting(null, settingInfo);
        if (conv != null) {
            conv.setSettingInfo(setting);
        }

        ConversationSettingStore.save(setting);
        Map<String, String> ext = setting.getExt();
        // Sync the stranger box flag carried in the setting ext
        if (ext != null && ext.get("a:is_in_stranger_box") != null) {
            // A value of "0" or "1" updates the stranger state; any other value leaves it
            // unchanged.
            if (Intrinsics.areEqual(String.valueOf(0), String.valueOf(ext.get("a:is_in_stranger_box")))) {
                ConversationCache.updateStranger(conversationId, 0);
            } else if (Intrinsics.areEqual(String.valueOf(1), String.valueOf(ext.get("a:is_in_stranger_box")))) {
                ConversationCache.updateStranger(conversationId, 1);
            }
        }

        return conv;
    }

    @Override
    public void handleResponse(final ImPacket packet, final Runnable callback) {
        // A null conversation id raises TypeCastException before anything is delivered or the
        // callback runs.
        Object firstArg = packet.args[0];
        if (firstArg == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        final String conversationId = (String) firstArg;
        ConversationSettingInfo settingInfo = null;
        final boolean isSuccess = packet.isSuccess() && this.isValidResponse(packet);
        if (isSuccess) {
            settingInfo = packet.response.body.upsert_conversation_setting_ext_info_body.setting_info;
        }

        if (ThreadUtils.isMainThread()) {
            if (isSuccess) {
                if (callback == null) {
                    Intrinsics.throwNpe();
                }

                if (settingInfo == null) {
                    Intrinsics.throwNpe();
                }

                // On the main thread, conversion and storage move to TaskExecutor and delivery
                // follows in its callback.
                this.convertAndCallback(packet, callback, conversationId, settingInfo);
            } else {
                if (callback == null) {
                    Intrinsics.throwNpe();
                }

                this.onSettingUpdated(packet, callback, conversationId);
            }
        } else if (isSuccess) {
            if (settingInfo == null) {
                Intrinsics.throwNpe();
            }

            // Off the main thread, conversion and saving run inline here, and only delivery is
            // posted.
            final Conversation conversation = this.convertConversation(settingInfo, conversationId);
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    UpsertConversationSettingExtInfoHandler handler = UpsertConversationSettingExtInfoHandler.this;
                    ImPacket currentPacket = packet;
                    Runnable currentCallback = callback;
                    if (currentCallback == null) {
                        Intrinsics.throwNpe();
                    }

                    handler.onConversationReady(currentPacket, currentCallback, conversationId, conversation);
                }
            });
        } else {
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    UpsertConversationSettingExtInfoHandler handler = UpsertConversationSettingExtInfoHandler.this;
                    ImPacket currentPacket = packet;
                    Runnable currentCallback = callback;
                    if (currentCallback == null) {
                        Intrinsics.throwNpe();
                    }

                    handler.onSettingUpdated(currentPacket, currentCallback, conversationId);
                }
            });
        }

    }

    /**
     * Used for failed responses: it delivers the packet as the error, runs the callback, then
     * reports the failure.
     */
    public final void onSettingUpdated(ImPacket packet, Runnable callback, String conversationId) {
        this.deliverTaskResult(packet);
        callback.run();
        ConversationSyncTask.create(packet, false).addParam("conversation_id", conversationId).report();
    }

    /**
     * Returns -1 without sending when settingExt is null; otherwise returns sendWithInbox's value.
     * The conversation must be loaded in ConversationManager, since its short id, type and inbox
     * type are read from it.
     */
    public final long upsertSettingExtInfo(String convId, Map<String, String> settingExt, RequestObserver st) {
        if (settingExt == null) {
            return -1L;
        } else {
            Conversation conv = ConversationManager.getInstance().getConversation(convId);
            UpsertConversationSettingExtInfoRequestBody requestBody = (new UpsertConversationSettingExtInfoRequestBody.Builder()).conversation_id(convId).conversation_short_id(conv.getConversationShortId()).conversation_type(conv.getConversationType()).ext(settingExt).build();
            RequestBody body = (new RequestBody.Builder()).upsert_conversation_setting_ext_info_body(requestBody).build();
            return sendWithInbox(conv.getInboxType(), body, st, new Object[]{convId});
        }
    }

    /**
     * The TaskCallback receives the conversation that convert returned, possibly null, and passes
     * it on to onConversationReady.
     */
    private final void convertAndCallback(ImPacket packet, Runnable callback, String conversationId, ConversationSettingInfo setting) {
        TaskExecutor.execute(new AsyncTask2() {
            @Override
            public Object onRun() {
                return convert();
            }

            public final Conversation convert() {
                Conversation conversation = UpsertConversationSettingExtInfoHandler.this.convertConversation(setting, conversationId);
                return conversation;
            }
        }, new TaskCallback() {
            @Override
            public void onCallback(Object params) {
                this.onConversation((Conversation) params);
            }

            public final void onConversation(Conversation queryResult) {
                UpsertConversationSettingExtInfoHandler.this.onConversationReady(packet, callback, conversationId, queryResult);
            }
        });
    }

    /**
     * A non-null conversation is delivered and reported as success; a null one delivers error
     * -1015 with no report. The callback runs in both cases.
     */
    public final void onConversationReady(ImPacket packet, Runnable callback, String conversationId, Conversation conversation) {
        if (conversation != null) {
            this.deliver(conversation);
            ConversationSyncTask.create(packet, true).addParam("conversation_id", conversationId).report();
        } else {
            this.deliverTaskResult(ImPacket.createError(-1015));
        }

        callback.run();
    }
}
