/*
 * Converts server-side stranger data into local Conversation and Message2 models and keeps their
 * stranger flag and last-message fields current. refreshStrangerFlag reads the conversation's
 * core-info mode and passes it to isConversationOfMode, which matches the current user against
 * user ids embedded in the conversation id. buildStrangerConversation and fromStrangerConversation
 * both create a two-member single chat. The first takes a ready last message and hands version,
 * badge, read and extra data to fillFromRecentMessage. The second converts the server's last
 * message through toLocalMessage and reads badge and unread counts straight from the server
 * object.
 */
package com.bytedance.im.core.stranger;

import android.text.TextUtils;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.MessageAttachmentCodec;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.ConversationReadInfo;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.StrangerConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 陌生人辅助类
 */
public final class StrangerConversationHelper {
    /**
     * Shared instance through which the static methods reach the instance methods, including the
     * private mode check.
     */
    public static final StrangerConversationHelper INSTANCE = new StrangerConversationHelper();

    /**
     * Extra-data key whose non-empty value becomes the local message uuid in toLocalMessage.
     */
    public static final String STRANGER_DATA_EXT_MSG_ID = "s:client_message_id";

    /**
     * Acts only on single chats with a non-empty id and core info; any other conversation keeps
     * its current stranger flag.
     */
    public static final void refreshStrangerFlag(Conversation conversation) {
        if (conversation != null &&
                !TextUtils.isEmpty(conversation.getConversationId()) &&
                conversation.getConversationType() == ConversationType.SINGLE &&
                conversation.getCoreInfo() != null
        ) {
            int mode = conversation.getCoreInfo().getMode();
            // A negative mode returns early and leaves the existing flag untouched, whereas an
            // unknown non-negative mode sets the flag to false.
            if (mode < 0) {
                return;
            }
            conversation.setStranger(INSTANCE.isConversationOfMode(conversation.getConversationId(), mode));
        }
    }

    /**
     * Both arguments must be non-null, since the recent message and the last message are read
     * without checks here and in fillFromRecentMessage. Inbox type is always 0, unlike
     * fromStrangerConversation, which takes it from the caller.
     */
    public final Conversation buildStrangerConversation(ConversationRecentMessage recentMessage, Message2 lastMessage) {
        Conversation conversation = new Conversation();
        conversation.setConversationId(recentMessage.conversation_id);
        conversation.setConversationShortId(recentMessage.conversation_short_id);
        conversation.setConversationType(ConversationType.SINGLE);
        conversation.setMemberCount(2);
        List memberIds = new ArrayList();
        // Member list order is the current user first, then the other user derived from the
        // conversation id.
        memberIds.add(Long.valueOf(ImClient.getInstance().sdkContext.getUid()));
        memberIds.add(Long.valueOf(MemberIdUtils.fromConversationId(conversation.getConversationId())));
        conversation.setMemberIds(memberIds);
        conversation.setIsMember(true);
        conversation.setInboxType(0);
        conversation.setStranger(true);
        INSTANCE.fillFromRecentMessage(conversation, recentMessage, lastMessage);
        return conversation;
    }

    // The id has four ':'-separated parts; the last two are compared with the current user id.
    private final boolean isConversationOfMode(String conversationId, int mode) {
        String[] parts = StringsKt.split(conversationId, new String[]{":"}, false, 0).toArray(new String[0]);
        boolean result;
        if (parts.length != 4) {
            result = false;
        } else {
            long firstId = CoreUtils.parseLongOrZero(parts[2]);
            long secondId = CoreUtils.parseLongOrZero(parts[3]);
            long currentUserId = CoreUtils.getCurrentUserId();
            result = true;
            // Mode 1 requires the current user to equal the fourth part, mode 2 the third, and
            // mode 3 either one. For example, with id parts "a:b:10:20" and current user 20, modes
            // 1 and 3 give true and mode 2 gives false.
            switch (mode) {
                case 1:
                    if (currentUserId != secondId) {
                        result = false;
                    }
                    break;
                case 2:
                    if (currentUserId != firstId) {
                        result = false;
                    }
                    break;
                case 3:
                    if (currentUserId != secondId && currentUserId != firstId) {
                        result = false;
                    }
                    break;
                default:
                    result = false;
                    break;
            }
        }

        return result;
    }

    /**
     * Copies last-message indexes and time, the stranger version (null becomes 0) and the badge
     * count, then applies stranger_info when the server sent it. lastMessage must be non-null.
     */
    public final void fillFromRecentMessage(Conversation conversation, ConversationRecentMessage recentMessage, Message2 lastMessage) {
        Long version = recentMessage.version;
        conversation.setStrangerVersion(version != null ? version.longValue() : 0L);
        conversation.setLastMessage(lastMessage);
        conversation.setLastMessageIndex(lastMessage.getIndex());
        conversation.setLastMessageOrderIndex(lastMessage.getOrderIndex());
        conversation.setMaxIndexV2(lastMessage.getIndexInConversationV2());
        conversation.setUpdatedTime(lastMessage.getCreatedAt());
        conversation.setHasMore(true);
        conversation.setStranger(true);
        conversation.setBadgeCount(recentMessage.badge_count);
        if (recentMessage.stranger_info != null) {
            List<Participant> participants = recentMessage.stranger_info.participants;
            if (participants != null) {
                // Members are rebuilt only when participants are present; otherwise the
                // conversation keeps its earlier single-chat members.
                conversation.setSingleChatMembers(ConversationUtils.buildSingleChatMembers(conversation.getConversationId(), participants));
            }

            Map<String, String> ext = recentMessage.stranger_info.ext;
            if (ext != null) {
                // Server ext entries overwrite local entries with the same keys; other local keys
                // stay.
                conversation.getLocalExt().putAll(ext);
            }

            ConversationReadInfo readInfo = recentMessage.stranger_info.read_info;
            if (readInfo != null) {
                conversation.setReadBadgeCount((int) readInfo.read_badge_count.longValue());
                conversation.setReadIndex(readInfo.read_index);
                conversation.setReadIndexV2(readInfo.read_index_v2);
                // Flags in local ext that the read badge count was set from server read info.
                conversation.getLocalExt().put("s:read_badge_count_update", "1");
            }
        }

        // Unread is badge count minus read badge count. For example, badge 7 and read badge 3 give
        // unread 4. Without read_info, the conversation's earlier read badge count is used.
        conversation.setUnreadCount(conversation.getBadgeCount() - conversation.getReadBadgeCount());
    }

    /**
     * Returns null for a null body. Null numeric fields default to 0. The uuid comes from the
     * client-message-id ext entry when it is non-empty; otherwise it stays an empty string.
     */
    public static final Message2 toLocalMessage(MessageBody body) {
        if (body == null) {
            return null;
        } else {
            String uuid = "";
            if (body.ext != null && body.ext.containsKey(StrangerConversationHelper.STRANGER_DATA_EXT_MSG_ID)
                    && !TextUtils.isEmpty(body.ext.get(StrangerConversationHelper.STRANGER_DATA_EXT_MSG_ID))) {
                uuid = body.ext.get(StrangerConversationHelper.STRANGER_DATA_EXT_MSG_ID);
            }

            Message2 message = new Message2();
            message.setUuid(uuid);
            message.setMsgId(body.server_message_id != null ? body.server_message_id.longValue() : 0L);
            message.setSecSender(body.sec_sender);
            message.setSender(body.sender != null ? body.sender.longValue() : 0L);
            message.setCreatedAt(body.create_time != null ? body.create_time.longValue() : 0L);
            message.setMsgType(body.message_type != null ? body.message_type.intValue() : 0);
            message.setConversationId(body.conversation_id);
            message.setConversationShortId(body.conversation_short_id != null ? body.conversation_short_id.longValue() : 0L);
            message.setConversationType(body.conversation_type != null ? body.conversation_type.intValue() : 0);
            message.setContent(body.content);
            Message2 result = message;
            // With the attachment codec enabled, the remaining setters act on the object returned
            // by unpackAttachments rather than on the message built above.
            if (ImClient.getInstance().getConfig().attachmentCodecEnabled) {
                result = MessageAttachmentCodec.unpackAttachments(message);
            }

            // Every converted message gets the same fixed deleted, status and read-status values.
            result.setDeleted(0);
            result.setMsgStatus(5);
            result.setIndex(body.index_in_conversation != null ? body.index_in_conversation.longValue() : 0L);
            result.setOrderIndex(body.order_in_conversation != null ? body.order_in_conversation.longValue() : 0L);
            result.setIndexInConversationV2(body.index_in_conversation_v2 != null ? body.index_in_conversation_v2.longValue() : 0L);
            result.setSvrStatus(body.status != null ? body.status.intValue() : 0);
            result.updatePropertyFromServer(body);
            result.setVersion(body.version != null ? body.version.longValue() : 0L);
            // The body's ext map is attached after updatePropertyFromServer runs.
            result.setExt(body.ext);
            result.setReadStatus(1);
            result.setSenderInfo(ConversationUtils.toSenderInfo(body.user_profile));
            return result;
        }
    }

    /**
     * Does nothing when either argument is null. Unlike fillFromRecentMessage, it does not change
     * the order index or the V2 max index.
     */
    public static final void updateLastMessage(Conversation conversation, Message2 message) {
        if (conversation != null && message != null) {
            conversation.setLastMessage(message);
            conversation.setLastMessageIndex(message.getIndex());
            conversation.setUpdatedTime(message.getCreatedAt());
        }
    }

    /**
     * strangerConversation.ext must be non-null. Its entries overwrite local ext entries with the
     * same keys.
     */
    public static final void copyLocalExt(Conversation conversation, StrangerConversation strangerConversation) {
        Map localExt = conversation.getLocalExt();
        for (Map.Entry entry : strangerConversation.ext.entrySet()) {
            localExt.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null for a null input. Unlike buildStrangerConversation, the badge count is set only
     * when present and unread comes directly from the server's unread field instead of being
     * computed. last_message must be non-null, because its converted message is dereferenced right
     * away.
     */
    public static final Conversation fromStrangerConversation(int inboxType, StrangerConversation strangerConversation) {
        if (strangerConversation == null) {
            return null;
        } else {
            Conversation conversation = new Conversation();
            conversation.setConversationId(strangerConversation.conversation_id);
            conversation.setConversationShortId(strangerConversation.conversation_short_id != null ? strangerConversation.conversation_short_id.longValue() : 0L);
            conversation.setConversationType(ConversationType.SINGLE);
            conversation.setMemberCount(2);
            List memberIds = new ArrayList();
            memberIds.add(Long.valueOf(ImClient.getInstance().sdkContext.getUid()));
            memberIds.add(Long.valueOf(MemberIdUtils.fromConversationId(strangerConversation.conversation_id)));
            conversation.setMemberIds(memberIds);
            conversation.setIsMember(true);
            conversation.setInboxType(inboxType);
            Message2 lastMessage = toLocalMessage(strangerConversation.last_message);
            conversation.setLastMessage(lastMessage);
            conversation.setLastMessageIndex(lastMessage.getIndex());
            conversation.setLastMessageOrderIndex(lastMessage.getOrderIndex());
            conversation.setMaxIndexV2(lastMessage.getIndexInConversationV2());
            if (strangerConversation.badge_count != null) {
                conversation.setBadgeCount(strangerConversation.badge_count.intValue());
            }

            // unread is unboxed without a null check, so the server must always send it.
            conversation.setUnreadCount(strangerConversation.unread.intValue());
            conversation.setUpdatedTime(lastMessage.getCreatedAt());
            conversation.setHasMore(true);
            conversation.setStranger(true);
            conversation.setSingleChatMembers(ConversationUtils.buildSingleChatMembers(strangerConversation.conversation_id, strangerConversation.participants));
            copyLocalExt(conversation, strangerConversation);
            return conversation;
        }
    }
}
