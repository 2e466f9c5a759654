/*
 * Sends a request that merges a map of extension values into a conversation's core info, then
 * applies the returned core info locally. The request may be sent for a conversation the manager
 * does not know; handleResponse then takes the id from the answer when params[0] is empty.
 * applyCoreInfo does the cache and database work away from the main thread: from the main thread
 * it runs in a task, otherwise it runs in place and the follow-up is posted through HandlerCenter.
 * onCoreInfoApplied and onUpsertFailed are the end points that hand a result over, or start
 * fetching one, and run onComplete.
 */
package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationIdentifier;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UpsertConversationCoreExtCommand extends RequestHandler<Conversation> {

    @Override
    public ExecuteMode getType() {
        // When this flag is set the command runs in ExecuteMode.DEFAULT; otherwise it keeps
        // RequestHandler's mode. The sibling commands each test a different flag, so each can be
        // switched on its own.
        if (CoreUtils.hasFlag(8388608)) {
            return ExecuteMode.DEFAULT;
        }
        return super.getType();
    }

    public UpsertConversationCoreExtCommand() {
        super(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO.getValue());
    }

    public UpsertConversationCoreExtCommand(ResultCallback2<Conversation> callback) {
        super(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO.getValue(), callback);
    }

    @Override
    public boolean isValidResponse(ImPacket packet) {
        // When this holds, handleResponse reads core_info with no further null check.
        return packet.response.body != null
                && packet.response.body.upsert_conversation_core_ext_info_body != null
                && packet.response.body.upsert_conversation_core_ext_info_body.status != null
                && packet.response.body.upsert_conversation_core_ext_info_body.status == ConversationOperationStatus.OP_SUCCEED.getValue()
                && packet.response.body.upsert_conversation_core_ext_info_body.core_info != null;

    }

    /**
     * Core info is saved even when the conversation is not in ConversationCache. In that case null
     * is returned and the callback receives error -1015 (a new group's info is asked for first).
     */
    public Conversation applyCoreInfo(final ConversationCoreInfo coreInfo, String conversationId) {
        // The cached conversation's current core info, if any, is given to toCoreInfo along with
        // the received one, so the merge starts from what is held locally. With no cached
        // conversation, null is passed in its place.
        Conversation result = ConversationCache.getConversation(conversationId);
        com.bytedance.im.core.model.ConversationCoreInfo info = ConversationUtils.toCoreInfo(conversationId, result != null ? result.getCoreInfo() : null, coreInfo);
        if (result != null) {
            // The cached object is changed in place, so the same instance later goes to
            // updateConversation and to the callback.
            result.setCoreInfo(info);
        }
        // Stored after the in-memory object is updated, whether or not a conversation was found.
        ConversationDao.saveCoreInfo(info);
        return result;
    }

    @Override
    public void handleResponse(ImPacket packet, final Runnable onComplete) {

        // coreInfo stays null when the answer is invalid. The id fallback below reads it only when
        // valid is true, so that read never sees a null.
        boolean valid = packet.isSuccess() && isValidResponse(packet);
        ConversationCoreInfo coreInfo = null;
        if (valid) {
            coreInfo = packet.response.body.upsert_conversation_core_ext_info_body.core_info;
        }
        // A new group is asked for with no id: its id is the one the answer's core info holds.
        final String conversationId = valid && TextUtils.isEmpty((String) packet.params[0]) ? coreInfo.conversation_id : (String) packet.params[0];

        // on the main thread the work goes to a background task, otherwise it runs here and the result is posted
        if (ThreadUtils.isMainThread()) {
            if (valid) {
                // coreInfo is reassigned above and so is not effectively final; this copy is what
                // the anonymous task can capture.
                final ConversationCoreInfo coreInfo2 = coreInfo;
                // applyCoreInfo runs in onRun. The callback receives its return, the cached
                // conversation or null, and passes it to onCoreInfoApplied.
                TaskExecutor.execute(new AsyncTask2() {
                    @Override
                    public Object onRun() {
                        return buildResult();
                    }

                    public Conversation buildResult() {
                        return applyCoreInfo(coreInfo2, conversationId);
                    }
                }, new TaskCallback() {
                    @Override
                    public void onCallback(Object result) {
                        onResult((Conversation) result);
                    }

                    public void onResult(Conversation result) {
                        onCoreInfoApplied(packet, onComplete, conversationId, result);
                    }
                });
            } else {
                // On the main thread a failure is handled at once, with no task and no post.
                onUpsertFailed(packet, onComplete, conversationId);
            }
        } else if (valid) {
            // Off the main thread the store work runs here, synchronously, and only the delivery
            // step is posted. The posted runnable sees the result through the captured
            // finalResult.
            final Conversation finalResult = applyCoreInfo(coreInfo, conversationId);
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    onCoreInfoApplied(packet, onComplete, conversationId, finalResult);
                }
            });
        } else {
            // Failure off the main thread is posted too, so both paths off the main thread deliver
            // through HandlerCenter.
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
     * A null ext sends nothing and returns -1 without calling the callback. An unknown
     * conversation does not stop the send: short id 0, type GROUP_CHAT and inbox type 0 are used
     * instead.
     */
    public long upsertCoreExt(String conversationId, Map<String, String> ext, RequestObserver observer) {
        if (ext == null) {
            return -1;
        }
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        UpsertConversationCoreExtInfoRequestBody body = new UpsertConversationCoreExtInfoRequestBody
                .Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversation != null ? conversation.getConversationShortId() : 0L)
                .conversation_type(conversation != null ? conversation.getConversationType() : ConversationType.GROUP_CHAT)
                .ext(ext)
                .build();
        RequestBody requestBody = new RequestBody.Builder().upsert_conversation_core_ext_info_body(body).build();
        return sendWithInbox(conversation != null ? conversation.getInboxType() : 0, requestBody, observer, new Object[]{conversationId});
    }

    /**
     * Chooses between three outcomes. A cached conversation is pushed to the manager, delivered
     * and reported as a success. With no cached conversation and an empty params[0], the
     * conversation is fetched. Otherwise the caller gets error -1015.
     */
    public void onCoreInfoApplied(ImPacket packet, Runnable onComplete, String conversationId, Conversation finalResult) {
        if (finalResult != null) {
            ConversationManager.getInstance().updateConversation(finalResult, 5);
            deliver(finalResult);
            ConversationSyncTask.create(packet, true).put("conversation_id", conversationId).report();
        } else if (TextUtils.isEmpty((String) packet.params[0])) {
            // The new group is not known here yet: its info is asked for, and the group delivered.
            new GetConversationInfoListHandler(new ResultCallback2<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> result) {
                    // The fetch asks for one identifier, built from the id, the short id in the
                    // answer's core info, GROUP_CHAT and inbox 0. That is why only element 0 is
                    // read; it is added to the manager before it is delivered.
                    ConversationManager.getInstance().addConversation(result.get(0));
                    deliver(result.get(0));
                }

                @Override
                public void onFailure(ImError error) {
                    // A failed fetch passes its own ImError to this command's callback instead of
                    // an upsert error.
                    deliverResult(error);
                }
            }).sendBatched(0, Collections.singletonList(new ConversationIdentifier(conversationId,
                    packet.response.body.upsert_conversation_core_ext_info_body.core_info.conversation_short_id, ConversationType.GROUP_CHAT)));
        } else {
            // Reached when params[0] named a conversation that ConversationCache did not hold.
            deliverTaskResult(ImPacket.fromErrorCode(-1015));
        }
        // Runs right after whichever branch was taken; in the fetch case this happens before the
        // fetch answers.
        onComplete.run();
    }
}
