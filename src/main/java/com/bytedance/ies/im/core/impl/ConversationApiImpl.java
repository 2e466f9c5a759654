/*
 * A singleton facade from the app-level conversation manager API to the IM SDK's
 * ConversationManager singleton, which it looks up on each call. Most methods forward unchanged,
 * some with fixed extra arguments such as a leading 0. Others check ids first and return early.
 * fetchConversationFresh chains fetchConversation with FreshConversationCallback, which falls back
 * to loadConversationAtTime. That method picks a by-id or by-uuid lookup from the parsed id and
 * sends it through HandlerCenter.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.callback.ConversationListener;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.client.MessageRequest;
import com.bytedance.im.core.client.callback.ConversationListCallback;
import com.bytedance.im.core.client.callback.ConversationUpdateCallback;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationFilter;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationModel;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.ListenerRegistry;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ConversationTask;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.proto.SortType;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ConversationApiImpl extends com.bytedance.ies.im.core.api.conversation.ConversationManager {
    /**
     * FreshConversationCallback calls back into this shared instance for its fallback.
     */
    public static final ConversationApiImpl INSTANCE = new ConversationApiImpl();

    @Override
    public void refreshMessages(List<? extends ConversationFilter> list) {
        // Replaces the SDK manager's filters with the caller's own list object through an
        // unchecked cast, so later changes to that list reach the manager.
        ConversationManager.getInstance().filters = (List<ConversationFilter>) list;
    }

    @Override
    public Conversation getConversationById(Long l) {
        // A null id gives null without touching the manager.
        if (l != null) {
            return ConversationManager.getInstance().getConversationById(l.longValue());
        }
        return null;
    }

    @Override
    public void loadConversationLocal(String str, ResultCallback2<Conversation> resultCallback) {
        long parseUidWithCallback = ImUtils.parseUidWithCallback(str, resultCallback);
        // A non-positive parsed uid stops here; this method does not call resultCallback itself in
        // that case. A valid uid is passed to clearConversation.
        if (parseUidWithCallback <= 0) {
            return;
        }
        ConversationManager.getInstance().clearConversation(parseUidWithCallback, resultCallback);
    }

    @Override
    public void getConversationUuid(String str, ResultCallback2<String> resultCallback) {
        ConversationManager.getInstance().getConversationUuid(str, resultCallback);
    }

    @Override
    public void updateConversationStatus(long j, int i) {
        // The middle argument is always 1L; only the id and the int are taken from the caller.
        ConversationManager.getInstance().updateConversationStatus(j, 1L, i);
    }

    @Override
    public Conversation getConversationOrNull(String str) {
        return ConversationManager.getInstance().getConversationOrNull(str);
    }

    @Override
    public boolean hasConversation(String str) {
        return ConversationManager.getInstance().hasConversation(str);
    }

    @Override
    public void updateConversationExt(List<String> list, Map<String, String> map, ConversationUpdateCallback<Conversation> conversationListCallback) {
        List<Long> parseUids = ImUtils.parseUids(list);
        // When no uid could be parsed, the manager is not called and this method does not call the
        // callback.
        if (parseUids.isEmpty()) {
            return;
        }
        ConversationManager.getInstance().updateConversationExt(parseUids, map, conversationListCallback);
    }

    @Override
    public void loadMessagesFromCache(List<Message2> list, String str, ResultCallback2<List<ReadIndexInfo>> resultCallback) {
        ConversationManager.getInstance().loadMessagesFromCache(list, str, resultCallback);
    }

    @Override
    public void updateMessageLocal(ConversationTask messageRecord) {
        ConversationManager.getInstance().updateMessageLocal(messageRecord);
    }

    @Override
    public void fetchConversation(String str, ResultCallback2<Conversation> resultCallback) {
        // A null or empty id reports success with a null conversation, whereas
        // fetchConversationFresh reports a failure for the same input.
        if (str == null || str.length() == 0) {
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
            return;
        }
        ConversationManager.getInstance().fetchConversation(str, resultCallback);
    }

    @Override
    public void removeConversations(List<String> list) {
        ConversationManager.getInstance().removeConversations(list);
    }

    @Override
    public void addListener(ConversationListener conversationListener) {
        ConversationManager.getInstance().addListener(conversationListener);
    }

    @Override
    public void removeListener(ConversationListener conversationListener) {
        ConversationManager.getInstance().removeListener(conversationListener);
    }

    @Override
    public Conversation getConversationByConvId(String str) {
        // A null id gives null without touching the manager.
        if (str != null) {
            return ConversationManager.getInstance().getConversationInfo(str);
        }
        return null;
    }

    @Override
    public boolean checkPermission(String str, String str2, long j, int[] iArr) {
        return ConversationManager.getInstance().checkPermission(str, str2, j, iArr);
    }

    @Override
    public void removeMessage(ListenerRegistry listenerRegistry) {
        ConversationManager.getInstance().removeMessage(listenerRegistry);
    }

    @Override
    public void deleteMessageLocal(ListenerRegistry listenerRegistry) {
        ConversationManager.getInstance().deleteMessageLocal(listenerRegistry);
    }

    @Override
    public void markConversationRead(String str) {
        ConversationManager.getInstance().markConversationRead(str);
    }

    @Override
    public void loadRecentConversations(long j, SortType sortType, ConversationListCallback<List<Conversation>> conversationsCallback) {
        // The leading argument is always 0.
        ConversationManager.getInstance().loadRecentConversations(0, j, sortType, conversationsCallback);
    }

    // Uses the cached conversation when it is a real one, otherwise loads it from the server.
    public void fetchConversationFresh(String str, long j, ResultCallback2<Conversation> resultCallback) {
        if (str == null || str.length() == 0) {
            if (resultCallback != null) {
                // The id is checked here because an empty id reaching fetchConversation would be
                // turned into onSuccess(null) rather than an error.
                resultCallback.onFailure(ImError.create().withMessage("Conversation ID invalid").error);
            }
            return;
        }
        // The wrapper gets the original callback, id and time so that it can retry through
        // loadConversationAtTime.
        fetchConversation(str, new FreshConversationCallback(resultCallback, str, j));
    }

    @Override
    public void loadConversationAtTime(String str, long j, ResultCallback2<Conversation> resultCallback) {
        int i;
        // A non-positive time is rejected with the same "Conversation ID invalid" error as a bad
        // id; with a null callback the call just returns.
        if (str == null || str.length() == 0 || j <= 0) {
            if (resultCallback != null) {
                resultCallback.onFailure(ImError.create().withMessage("Conversation ID invalid").error);
                return;
            }
            return;
        }
        // -1 stays if parseId throws, so an unparsable id is treated like a non-positive one.
        long j2 = -1;
        try {
            j2 = ConversationModel.parseId(str);
        } catch (Throwable unused) {
        }
        // A parsed value of 0 or less, or a parse failure, selects BY_UUID; a positive value such
        // as 42 selects BY_ID.
        if (j2 <= 0) {
            i = ConversationType.BY_UUID;
        } else {
            i = ConversationType.BY_ID;
        }
        // The leading 0 is fixed; the raw string id is sent whichever type was chosen.
        HandlerCenter.getInstance().fetchMessages(0, str, j, i, resultCallback);
    }

    @Override
    public List<Conversation> getAllConversations() {
        return ConversationManager.getInstance().getAllConversations();
    }

    @Override
    public List<Message2> loadMessages(String str, int[] iArr, boolean z, long j, long j2) {
        return ConversationManager.getInstance().loadMessages(str, iArr, z, j, j2);
    }

    @Override
    public boolean checkMessage(String str, String str2, long j, int[] iArr) {
        return ConversationManager.getInstance().checkMessage(str, str2, j, iArr);
    }

    @Override
    public void sendMessageTask(MessageRequest messageRecord) {
        ConversationManager.getInstance().sendMessageTask(messageRecord);
    }

    @Override
    public void loadConversationsBySort(long j, SortType sortType, ConversationListCallback<List<Conversation>> conversationsCallback) {
        // The leading argument is always 0.
        ConversationManager.getInstance().loadConversationsBySort(0, j, sortType, conversationsCallback);
    }

    @Override
    public void sendTask(ConversationTask messageTask) {
        ConversationManager.getInstance().sendMessage(messageTask);
    }

    @Override
    public void loadConversations(long j, long j2, ConversationListCallback<List<Conversation>> conversationsCallback) {
        // Always passes BY_UUID and 0 ahead of the caller's two longs.
        ConversationManager.getInstance().loadConversations(ConversationType.BY_UUID, 0, j, j2, conversationsCallback);
    }

    @Override
    public boolean isInitialized() {
        // Reads the manager's field directly, with no initialization triggered.
        return ConversationManager.getInstance().initialized;
    }

    @Override
    public List<Conversation> getConversations() {
        // toList builds a new list from the map's values, so later changes to the map do not
        // change the returned list; the Conversation objects are still shared.
        return CollectionsKt.toList(ConversationManager.getInstance().getConversationMap().values());
    }

    /**
     * Passes a conversation on only if it is non-null, not temp and not local. A failure or any
     * other result triggers loadConversationAtTime with the stored id and time, so a time of 0 or
     * less turns a temp result into an "invalid" failure.
     */
    private static final class FreshConversationCallback implements ResultCallback2<Conversation> {
        private final ResultCallback2<Conversation> callback;
        private final String conversationId;
        private final long time;

        @Override
        public void onFailure(ImError imError) {
            ConversationApiImpl.INSTANCE.loadConversationAtTime(this.conversationId, this.time, this.callback);
        }

        @Override
        public void onSuccess(Conversation conversation) {
            if (conversation == null || conversation.isTemp() || conversation.isLocal()) {
                ConversationApiImpl.INSTANCE.loadConversationAtTime(this.conversationId, this.time, this.callback);
                return;
            }
            ResultCallback2<Conversation> resultCallback = this.callback;
            // A null callback is allowed; the result is then dropped.
            if (resultCallback != null) {
                resultCallback.onSuccess(conversation);
            }
        }

        public FreshConversationCallback(ResultCallback2<Conversation> resultCallback, String str, long j) {
            this.callback = resultCallback;
            this.conversationId = str;
            this.time = j;
        }
    }
}
