/*
 * Abstract per-conversation API for members and settings: load, add, update, query and remove
 * participants, and create, modify, join, leave or dissolve the conversation, with results through
 * ResultCallback2. Instances are looked up per conversation id from the internal ImCore by
 * Companion.getConversation(). The Companion also resolves a conversation's uuid, index and short
 * id, and the static methods on the outer class forward to it.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.ies.im.core.api.ImInternals;
import com.bytedance.ies.im.core.api.callback.ConversationObserver;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ConversationMemberManager {

    public abstract String getConversationId();

    public abstract void refresh();

    /**
     * getConversationShortId below reads this; a null return there yields 0.
     */
    public abstract Conversation getConversationInfo();

    public abstract ConversationParticipant getParticipant(String userId);

    /**
     * 设置会话冗余属性
     */
    public abstract void setConversationExt(Map<String, String> ext);

    /**
     * 设置会话名字
     */
    public abstract void setConversationName(boolean enabled, ResultCallback2<String> callback);

    /**
     * 设置会话优先级
     */
    public abstract void setConversationFlag(boolean enabled, ResultCallback2<Conversation> callback);

    /**
     * 清除会话成员
     */
    public abstract void clearParticipants();

    /**
     * 移除会话成员
     */
    public abstract void removeParticipant(String userId);

    public abstract void loadConversation(String conversationId, ResultCallback2<Conversation> callback);

    public abstract void updateParticipant(String userId, int role, Map<String, String> ext, ResultCallback2<ConversationParticipant> callback);

    /**
     * 创建会话
     */
    public abstract void createConversation(Map<String, String> ext, ResultCallback2<Conversation> callback);

    /**
     * 解散会话
     */
    public abstract void removeConversation(String conversationId, ResultCallback2<Conversation> callback);

    /**
     * 设置置顶群会话
     */
    public abstract void setTopConversation(boolean enabled, ResultCallback2<Conversation> callback);

    /**
     * 邀请用户加入会话
     */
    public abstract void addParticipant(String userId, String alias, Map<String, String> ext, ResultCallback2<ConversationParticipant> callback);

    /**
     * 修改会话
     */
    public abstract void modifyConversation(Map<String, String> ext, ResultCallback2<Conversation> callback);

    /**
     * 更新会话冗余字段
     */
    public abstract void updateConversation(Map<String, String> ext, ResultCallback2<Conversation> callback);

    public abstract void joinConversation(String conversationId, ResultCallback2<Conversation> callback);

    public abstract void leaveConversation(String conversationId, ResultCallback2<Conversation> callback);

    public abstract void loadParticipants(ResultCallback2<List<ConversationParticipant>> callback);

    public abstract void loadAllParticipants(ResultCallback2<List<ConversationParticipant>> callback);

    public abstract void addParticipants(long conversationShortId, List<String> userIds, Map<String, String> ext, ResultCallback2<List<ConversationParticipant>> callback);

    public abstract void fetchConversationUuid(ResultCallback2<String> callback);

    public abstract void batchUpdateParticipants(List<String> userIds, int role, Map<String, String> ext, ResultCallback2<BatchUpdateConversationParticipantResponseBody> callback);

    public abstract void queryParticipants(List<String> userIds, Map<String, String> ext, ResultCallback2<List<ConversationParticipant>> callback);

    public abstract void getParticipantInfo(String userId, ResultCallback2<ConversationParticipant> callback);

    public abstract void addMemberListener(com.bytedance.im.core.model.MessageEventListener observer);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A new lookup on each call with the given id. What comes back for an unknown id is
         * decided by the internal service, and getConversationShortId in this class treats null as
         * absent.
         */
        public final ConversationMemberManager getConversation(String conversationId) {
            return ImInternals.getInternalService().getConversationSetting(conversationId);
        }

        /**
         * Same as getConversation(); no caching.
         */
        public final ConversationMemberManager getInstance(String conversationId) {
            return getConversation(conversationId);
        }

        public final String getConversationUuid(String conversationId) {
            // The internal service takes the id as a string. A null uuid becomes the empty string,
            // so callers never receive null from this method.
            String uuid = ImInternals.getInternalService().getConversationUuid(conversationId);
            return uuid == null ? "" : uuid;
        }

        /**
         * Returns the internal service's value unchanged; no null handling is needed because the
         * result is a primitive long.
         */
        public final long getConversationIndex(String conversationId) {
            return ImInternals.getInternalService().getConversationIndex(conversationId);
        }

        /**
         * The conversation's short id, from its stored info; 0 when there is none.
         */
        public final long getConversationShortId(String conversationId) {
            // Two steps, each possibly null: there may be no manager for the id, or the manager
            // may hold no conversation info. Either case gives 0, so 0 cannot be told apart from a
            // real short id of 0.
            ConversationMemberManager manager = getConversation(conversationId);
            Conversation conversation = manager != null ? manager.getConversationInfo() : null;
            return conversation != null ? conversation.getConversationShortId() : 0L;
        }

        public final String getUuid(long conversationShortId) {
            // The short id goes to the same string-keyed lookup as getConversationUuid(String), as
            // its decimal text: 42 becomes "42". So getUuid(42) and getConversationUuid("42") make
            // the same call, and both map null to "".
            String uuid = ImInternals.getInternalService().getConversationUuid(String.valueOf(conversationShortId));
            return uuid == null ? "" : uuid;
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Overload on long: a long or int argument widens to this one, while a String picks the other.
     */
    public static final String getConversationUuid(long conversationShortId) {
        return Companion.getUuid(conversationShortId);
    }

    public static final ConversationMemberManager getConversation(String conversationId) {
        return Companion.getConversation(conversationId);
    }

    /**
     * The String overload; see Companion.getConversationUuid for the null-to-empty rule.
     */
    public static final String getConversationUuid(String conversationId) {
        return Companion.getConversationUuid(conversationId);
    }

    public static final long getConversationIndex(String conversationId) {
        return Companion.getConversationIndex(conversationId);
    }
}
