/*
 * A per-conversation API bound to one conversation id. Most calls go to a ConversationModel for
 * that id, built on first use and reused afterwards. Some calls bypass the model: info lookup goes
 * through ConversationApiImpl, clearParticipants goes to the SDK ConversationManager,
 * getParticipant goes to ConversationMemberCache, and setConversationExt calls a static
 * ConversationModel method on a background task. Methods taking one user id parse it first and
 * stop on a non-positive result. Methods taking a list pass on whatever the parse returns.
 */
package com.bytedance.ies.im.core.impl;

import bolts.Task;

import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.callback.ConversationObserver;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationModel;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SingleConversationApi extends ConversationMemberManager {
    /**
     * Fixed at construction; used both to build the model and for direct lookups that skip it.
     */
    public final String conversationId;
    /**
     * Kotlin's lazy with no mode given is synchronized, so the model is built only once even if
     * first accessed from several threads.
     */
    public final Lazy sdkModel$delegate;
    /**
     * Kotlin property-reference metadata for the delegated sdkModel property; no shown code reads
     * it.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleConversationApi.class), "sdkModel", "getSdkModel()Lcom/bytedance/im/core/model/ConversationModel;"))};

    @Override
    public String getConversationId() {
        return this.conversationId;
    }

    private final ConversationModel getSdkModel() {
        // The first call runs the initializer from the constructor; later calls return the same
        // model.
        return (ConversationModel) this.sdkModel$delegate.getValue();
    }

    @Override
    public Conversation getConversationInfo() {
        // Read fresh each time through the shared facade, so the result can be null.
        return ConversationApiImpl.INSTANCE.getConversationByConvId(this.conversationId);
    }

    @Override
    public void joinConversation(String str, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().joinConversation(str, resultCallback);
    }

    @Override
    public void leaveConversation(String str, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().leaveConversation(str, resultCallback);
    }

    @Override
    public void removeConversation(String str, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().removeConversation(str, resultCallback);
    }

    @Override
    public void fetchConversationUuid(ResultCallback2<String> resultCallback) {
        getSdkModel().fetchConversationUuid(resultCallback);
    }

    @Override
    public void refresh() {
        getSdkModel().refresh();
    }

    @Override
    public void setTopConversation(boolean z, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().setTopConversation(z, resultCallback);
    }

    @Override
    public void setConversationName(boolean z, ResultCallback2<String> resultCallback) {
        getSdkModel().setConversationName(z, resultCallback);
    }

    @Override
    public void updateConversation(Map<String, String> map, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().updateConversation(map, resultCallback);
    }

    // Updates the conversation, then reports its refreshed info.
    @Override
    public void modifyConversation(Map<String, String> map, ResultCallback2<Conversation> resultCallback) {
        // The callback only ever gets onSuccess, called from the model's runnable with the
        // conversation looked up again; a null callback still lets the update run.
        getSdkModel().updateConversationAsync(map, new Runnable() {
            @Override
            public final void run() {
                ResultCallback2<Conversation> callback = resultCallback;
                if (callback != null) {
                    callback.onSuccess(ConversationApiImpl.INSTANCE.getConversationByConvId(SingleConversationApi.this.conversationId));
                }
            }
        });
    }

    @Override
    public void clearParticipants() {
        // Removes the whole conversation by id through the SDK manager and does not build the lazy
        // model.
        ConversationManager.getInstance().removeConversation(this.conversationId);
    }

    @Override
    public void loadConversation(String str, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().loadConversation(str, resultCallback);
    }

    public SingleConversationApi(String str) {
        this.conversationId = str;
        // Only the initializer is stored here; no ConversationModel exists until getSdkModel is
        // first called.
        this.sdkModel$delegate = LazyKt.lazy(new Function0<ConversationModel>() {
            @Override
            public ConversationModel invoke() {
                return new ConversationModel(SingleConversationApi.this.conversationId);
            }
        });
    }

    @Override
    public void queryParticipants(List<String> list, Map<String, String> map, ResultCallback2<List<ConversationParticipant>> resultCallback) {
        List<Long> parseUids = ImUtils.parseUids(list);
        // The parsed list is passed on even when empty; no early return, unlike
        // updateConversationExt in ConversationApiImpl.
        getSdkModel().queryParticipants(parseUids, map, resultCallback);
    }

    @Override
    public void removeParticipant(String str) {
        getSdkModel().removeParticipant(str);
    }

    @Override
    public void addMemberListener(com.bytedance.im.core.model.MessageEventListener conversationObserver) {
        getSdkModel().addMemberListener(conversationObserver);
    }

    @Override
    public ConversationParticipant getParticipant(String str) {
        long parseUid = ImUtils.parseUid(str);
        // A non-positive parse result gives null; otherwise the cache is queried with the original
        // string, not the parsed number.
        if (parseUid <= 0) {
            return null;
        }
        return ConversationMemberCache.getParticipant(this.conversationId, str);
    }

    @Override
    public void loadParticipants(ResultCallback2<List<ConversationParticipant>> resultCallback) {
        getSdkModel().loadParticipants(resultCallback);
    }

    @Override
    public void loadAllParticipants(ResultCallback2<List<ConversationParticipant>> resultCallback) {
        getSdkModel().loadAllParticipants(this.conversationId, resultCallback);
    }

    @Override
    public void createConversation(Map<String, String> map, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().createConversation(map, resultCallback);
    }

    @Override
    public void getParticipantInfo(String str, ResultCallback2<ConversationParticipant> resultCallback) {
        long parseUidWithCallback = ImUtils.parseUidWithCallback(str, resultCallback);
        if (parseUidWithCallback <= 0) {
            // Returns without calling the model when the uid is not positive; this method does not
            // call the callback then.
            return;
        }
        // The parsed number is turned back into a string, so the model receives its canonical
        // decimal form along with the stored conversation id.
        getSdkModel().fetchParticipantInfo(this.conversationId, String.valueOf(parseUidWithCallback), resultCallback);
    }

    @Override
    public void addParticipants(long j, List<String> list, Map<String, String> map, ResultCallback2<List<ConversationParticipant>> resultCallback) {
        List<Long> parseUids = ImUtils.parseUids(list);
        // j is passed through unchanged; only the member ids are parsed.
        getSdkModel().addParticipants(j, parseUids, map, resultCallback);
    }

    @Override
    public void updateParticipant(String str, int i, Map<String, String> map, ResultCallback2<ConversationParticipant> resultCallback) {
        long parseUidWithCallback = ImUtils.parseUidWithCallback(str, resultCallback);
        // Returns early on a non-positive uid; otherwise the parsed long goes to the model.
        if (parseUidWithCallback <= 0) {
            return;
        }
        getSdkModel().updateParticipant(parseUidWithCallback, i, map, resultCallback);
    }

    @Override
    public void addParticipant(String str, String str2, Map<String, String> map, ResultCallback2<ConversationParticipant> resultCallback) {
        long parseUidWithCallback = ImUtils.parseUidWithCallback(str, resultCallback);
        // Returns early on a non-positive uid; str2 is passed on unparsed.
        if (parseUidWithCallback <= 0) {
            return;
        }
        getSdkModel().addParticipant(parseUidWithCallback, str2, map, resultCallback);
    }

    @Override
    public void batchUpdateParticipants(List<String> list, int i, Map<String, String> map, ResultCallback2<BatchUpdateConversationParticipantResponseBody> resultCallback) {
        List<Long> parseUids = ImUtils.parseUids(list);
        // The parsed list is passed on as is, even if empty.
        getSdkModel().batchUpdateParticipants(parseUids, i, map, resultCallback);
    }

    @Override
    public void setConversationFlag(boolean z, ResultCallback2<Conversation> resultCallback) {
        getSdkModel().setConversationFlag(z, resultCallback);
    }

    // Writes the ext map in the background.
    @Override
    public void setConversationExt(Map<String, String> map) {
        // The returned Task is discarded, so the caller cannot wait for the write or see its
        // result or errors, and the method returns without waiting.
        Task.callInBackground(new Callable<Boolean>() {
            public final boolean updateExt() {
                // Reads conversationId and the captured map when the task runs on the background
                // thread, not when it is scheduled.
                return ConversationModel.setExt(SingleConversationApi.this.conversationId, map);
            }

            @Override
            public Boolean call() {
                return updateExt();
            }
        });
    }
}
