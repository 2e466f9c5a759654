package com.bytedance.im.core.model;

import com.bytedance.ies.im.core.api.callback.ConversationObserver;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.handler.ParticipantsListHandler;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Task;

/**
 * The requests about one conversation: its info, settings and participants. Each goes through
 * HandlerCenter, or reads the local stores.
 */
public class ConversationModel {
    private final String conversationId;
    private ConversationListener memberListener;

    public ConversationModel(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The short id written in a conversation id made only of digits; throws for any other id. */
    public static long parseId(String conversationId) {
        return Long.parseLong(conversationId);
    }

    /** Adds the entries to the conversation's local ext and stores it; false when it is not stored here. */
    public static boolean setExt(String conversationId, Map<String, String> ext) {
        Conversation conversation = ConversationCache.getConversation(conversationId);
        if (conversation == null || ext == null) {
            return false;
        }
        conversation.getLocalExt().putAll(ext);
        return ConversationCache.updateConversation(conversation);
    }

    /** Sets the notice (the group's announcement editor). */
    public void joinConversation(String notice, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().updateConversationPair(conversationId, notice, callback);
    }

    /** Sets the icon. */
    public void leaveConversation(String icon, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().removeConversationPair(conversationId, icon, callback);
    }

    /** Sets the description (the group's intro editor). */
    public void removeConversation(String desc, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().fetchConversationByPair(conversationId, desc, callback);
    }

    /** Sets the name (the group's name editors). */
    public void loadConversation(String name, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().fetchPeerConversation(conversationId, name, callback);
    }

    public void fetchConversationUuid(ResultCallback2<String> callback) {
        HandlerCenter.getInstance().fetchConversationInfo(conversationId, callback);
    }

    /** Pulls the newest page of the conversation's messages; a screen closing calls it, so its member listener is told no more. */
    public void refresh() {
        HandlerCenter.getInstance().fetchMessageAsync(conversationId, null);
        ConversationManager.getInstance().removeListener(memberListener);
    }

    /** Mutes the conversation, or unmutes it, as an upsert of its setting. */
    public void setTopConversation(boolean mute, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().updateConversationExt(conversationId, Collections.singletonMap("mute", mute ? "1" : "0"), callback);
    }

    /** Sticks the conversation on top, or takes it off, as an upsert of its setting. */
    public void setConversationFlag(boolean stickTop, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().updateConversationExt(conversationId, Collections.singletonMap("stick_top", stickTop ? "1" : "0"), callback);
    }

    /** Makes sure the conversation is known here, fetching it when asked to refresh. */
    public void setConversationName(boolean refresh, ResultCallback2<String> callback) {
        HandlerCenter.getInstance().queryConversationFromServer(conversationId, refresh, callback);
    }

    /** Upserts the setting ext. */
    public void updateConversation(Map<String, String> ext, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().updateConversationExt(conversationId, ext, callback);
    }

    /** Upserts the setting ext info; onDone runs once the conversation is stored. */
    public void updateConversationAsync(Map<String, String> ext, final Runnable onDone) {
        HandlerCenter.getInstance().fetchHistory(conversationId, ext, new ResultCallback2<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFailure(ImError error) {
            }
        });
    }

    /** Upserts the core ext. */
    public void createConversation(Map<String, String> ext, ResultCallback2<Conversation> callback) {
        HandlerCenter.getInstance().createConversation(conversationId, ext, callback);
    }

    /** Removes the participants on the server. */
    public void queryParticipants(List<Long> uids, Map<String, String> ext, ResultCallback2<List<ConversationParticipant>> callback) {
        HandlerCenter.getInstance().fetchMessagesBatch(conversationId, uids, ext, callback);
    }

    public void addParticipants(long version, List<Long> uids, Map<String, String> ext, ResultCallback2<List<ConversationParticipant>> callback) {
        HandlerCenter.getInstance().fetchMessagesByIds(conversationId, version, uids, ext, callback);
    }

    public void updateParticipant(long uid, int role, Map<String, String> ext, ResultCallback2<ConversationParticipant> callback) {
        HandlerCenter.getInstance().fetchMessageByIndex(conversationId, uid, role, ext, callback);
    }

    public void addParticipant(long uid, String alias, Map<String, String> ext, ResultCallback2<ConversationParticipant> callback) {
        HandlerCenter.getInstance().fetchMessageByUuid(conversationId, uid, alias, ext, callback);
    }

    public void batchUpdateParticipants(List<Long> uids, int role, Map<String, String> ext, ResultCallback2<BatchUpdateConversationParticipantResponseBody> callback) {
        HandlerCenter.getInstance().updateParticipants(conversationId, uids, role, ext, callback);
    }

    /** Drops the participant from the local member store. */
    public void removeParticipant(String uid) {
        try {
            ConversationMemberCache.deleteMembers(conversationId, Collections.singletonList(Long.parseLong(uid)));
        } catch (NumberFormatException e) {
            // Not a uid: nothing is stored under it.
        }
    }

    /**
     * Adds the observer to the SDK's observers, and tells it of this conversation's updates as
     * ConversationManager tells its listeners (an open chat retitles itself on a rename).
     */
    public void addMemberListener(final MessageEventListener observer) {
        MessageProcessor.getInstance().addListener(observer);
        ConversationManager.getInstance().removeListener(memberListener);
        ConversationManager.getInstance().addListener(memberListener = new ConversationListener() {
            @Override
            public void onUpdateConversation(Conversation conversation, int changeType) {
                if (conversationId.equals(conversation.getConversationId())) {
                    observer.onUpdateConversation(conversation, changeType);
                }
            }
        });
    }

    /** Fetches every participant from the server, stores them and delivers the list. */
    public void loadParticipants(ResultCallback2<List<ConversationParticipant>> callback) {
        new ParticipantsListHandler(callback, true).requestParticipants(conversationId, null);
    }

    /** The participants stored here, read off the main thread and delivered on it. */
    public void loadAllParticipants(final String conversationId, final ResultCallback2<List<ConversationParticipant>> callback) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                List<ConversationParticipant> members = ConversationMemberCache.getMembers(conversationId, ConversationMemberCache.getMembers(conversationId));
                if (callback != null) {
                    Task.call(() -> { callback.onSuccess(members); return null; }, Task.UI_THREAD_EXECUTOR);
                }
                return null;
            }
        });
    }

    /** The stored participant, read off the main thread; null when not stored. */
    public void fetchParticipantInfo(final String conversationId, final String uid, final ResultCallback2<ConversationParticipant> callback) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                ConversationParticipant participant = ConversationMemberCache.getParticipant(conversationId, uid);
                if (callback != null) {
                    Task.call(() -> { callback.onSuccess(participant); return null; }, Task.UI_THREAD_EXECUTOR);
                }
                return null;
            }
        });
    }
}
