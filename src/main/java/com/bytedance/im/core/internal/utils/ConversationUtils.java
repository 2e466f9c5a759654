package com.bytedance.im.core.internal.utils;

import android.util.Pair;

import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SenderInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationSettingInfo;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Participant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversions between the IM SDK's models and their wire or JSON forms.
 */
public final class ConversationUtils {
    /**
     * A null map gives an empty object.
     */
    public static JSONObject toJson(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    /**
     * A null object gives an empty map; values are read as strings.
     */
    public static Map<String, String> fromJson(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    /** The setting of the server's setting info, written into setting when one is given. */
    public static ConversationSetting toSetting(ConversationSetting setting, ConversationSettingInfo info) {
        ConversationSetting result = setting != null ? setting : new ConversationSetting();
        if (info != null) {
            result.setConversationId(info.conversation_id);
            result.setExt(info.ext != null ? new HashMap<>(info.ext) : new HashMap<String, String>());
        }
        return result;
    }

    /** The core info of the conversation, written into coreInfo when one is given. */
    public static ConversationCoreInfo toCoreInfo(String conversationId, ConversationCoreInfo coreInfo,
            com.bytedance.im.core.proto.ConversationCoreInfo info) {
        ConversationCoreInfo result = coreInfo != null ? coreInfo : new ConversationCoreInfo();
        result.setConversationId(info != null && info.conversation_id != null ? info.conversation_id : conversationId);
        if (info != null) {
            result.setName(info.name != null ? info.name : result.getName());
            result.setDesc(info.desc != null ? info.desc : result.getDesc());
            result.setIcon(info.icon != null ? info.icon : result.getIcon());
            result.setNotice(info.notice != null ? info.notice : result.getNotice());
        }
        return result;
    }

    public static ConversationParticipant toParticipant(String conversationId, Participant participant) {
        if (participant == null) {
            return null;
        }
        ConversationParticipant result = new ConversationParticipant();
        result.setConversationId(conversationId);
        result.setUid(participant.user_id);
        result.setRole(participant.role == null ? 0 : participant.role);
        result.setAlias(participant.alias);
        return result;
    }

    /** The members of the server's participant list; null entries are skipped. */
    public static List<ConversationParticipant> buildParticipants(String conversationId, List<Participant> participants) {
        List<ConversationParticipant> result = new ArrayList<>();
        if (participants != null) {
            for (Participant participant : participants) {
                ConversationParticipant member = toParticipant(conversationId, participant);
                if (member != null) {
                    result.add(member);
                }
            }
        }
        return result;
    }

    /** The two members of a single chat, as the server listed them. */
    public static List<ConversationParticipant> buildSingleChatMembers(String conversationId, List<Participant> participants) {
        return buildParticipants(conversationId, participants);
    }

    /** Members for the given uids, each with its sec uid when secUids holds one. */
    public static List<ConversationParticipant> buildParticipants(String conversationId, List<Long> uids,
            Map<Long, String> secUids, long version) {
        List<ConversationParticipant> result = new ArrayList<>();
        if (uids != null) {
            for (Long uid : uids) {
                if (uid == null) {
                    continue;
                }
                ConversationParticipant member = new ConversationParticipant();
                member.setConversationId(conversationId);
                member.setUid(uid);
                member.setSecUid(secUids == null ? null : secUids.get(uid));
                result.add(member);
            }
        }
        return result;
    }

    /** The conversation of the server's info, built anew or filled into the given one. */
    public static Conversation buildConversation(int inboxType, Conversation conversation, ConversationInfoV2 info,
            long updatedTime) {
        return buildConversation(inboxType, conversation, info, updatedTime, null, null, false);
    }

    /**
     * The conversation of the server's info, with its latest message and first members when given.
     * The inbox type of the info wins over the given one.
     */
    public static Conversation buildConversation(int inboxType, Conversation conversation, ConversationInfoV2 info,
            long updatedTime, Message2 lastMessage, List<ConversationParticipant> participants, boolean stranger) {
        Conversation result = conversation != null ? conversation : new Conversation();
        if (info != null) {
            result.setConversationId(info.conversation_id);
            result.setConversationShortId(info.conversation_short_id != null ? info.conversation_short_id : 0L);
            result.setConversationType(info.conversation_type != null ? info.conversation_type : 0);
            result.setInboxType(info.inbox_type != null ? info.inbox_type : inboxType);
            if (info.conversation_core_info != null) {
                result.setCoreInfo(toCoreInfo(info.conversation_id, result.getCoreInfo(), info.conversation_core_info));
            }
            if (info.conversation_setting_info != null) {
                result.setSettingInfo(toSetting(result.getSettingInfo(), info.conversation_setting_info));
            }
        } else {
            result.setInboxType(inboxType);
        }
        if (participants != null) {
            List<Long> memberIds = new ArrayList<>();
            for (ConversationParticipant participant : participants) {
                memberIds.add(participant.getUid());
            }
            result.setMemberIds(memberIds);
            result.setMemberCount(memberIds.size());
            result.setIsMember(memberIds.contains(CoreUtils.getCurrentUserId()));
        }
        if (lastMessage != null) {
            result.setLastMessage(lastMessage);
            result.setLastMessageIndex(lastMessage.getIndex());
            result.setLastMessageOrderIndex(lastMessage.getOrderIndex());
            result.setMaxIndexV2(lastMessage.getIndexInConversationV2());
        }
        result.setUpdatedTime(updatedTime > 0 ? updatedTime
                : lastMessage != null ? lastMessage.getCreatedAt() : System.currentTimeMillis());
        result.setStranger(stranger);
        return result;
    }

    /**
     * The conversation of the server's info, merged into the one held or stored here, with its
     * first page of members. With save, the members and the conversation are written.
     */
    public static Pair<Conversation, List<ConversationParticipant>> convertConversationInfo(int inboxType, long updatedTime,
            ConversationInfoV2 info, boolean save) {
        if (info == null || info.conversation_id == null) {
            return null;
        }
        Conversation existing = ConversationManager.getInstance().getConversation(info.conversation_id);
        if (existing == null) {
            existing = ConversationCache.getConversation(info.conversation_id);
        }
        List<ConversationParticipant> participants = info.first_page_participants != null
                ? buildParticipants(info.conversation_id, info.first_page_participants.participants) : null;
        Conversation conversation = buildConversation(inboxType, existing, info, updatedTime, null, participants,
                existing != null && existing.isStranger());
        if (save) {
            if (participants != null) {
                if (!Boolean.TRUE.equals(info.first_page_participants.has_more)) {
                    // The whole list: members no longer in it (removed elsewhere) are dropped.
                    ConversationMemberCache.clear(info.conversation_id);
                }
                ConversationMemberCache.saveMembers(info.conversation_id, conversation.getConversationType(), participants);
            }
            if (existing == null) {
                ConversationCache.insertConversation(conversation);
            } else {
                ConversationCache.updateConversation(conversation);
            }
        }
        return new Pair<>(conversation, participants);
    }

    /**
     * The message of the server's body, built anew or filled into the given one, under the given
     * uuid (the one of the given message when empty). It counts as read, and one built anew as
     * received (a given one, as one this app sends, keeps its send state).
     */
    public static Message2 buildMessage(String uuid, Message2 message, MessageBody body) {
        Message2 result = message != null ? message : new Message2();
        if (uuid != null && !uuid.isEmpty()) {
            result.setUuid(uuid);
        }
        result.setMsgId(body.server_message_id != null ? body.server_message_id : 0L);
        result.setSecSender(body.sec_sender);
        result.setSender(body.sender != null ? body.sender : 0L);
        result.setCreatedAt(body.create_time != null ? body.create_time : 0L);
        result.setMsgType(body.message_type != null ? body.message_type : 0);
        result.setConversationId(body.conversation_id);
        result.setConversationShortId(body.conversation_short_id != null ? body.conversation_short_id : 0L);
        result.setConversationType(body.conversation_type != null ? body.conversation_type : 0);
        result.setContent(body.content);
        result.setDeleted(0);
        if (message == null) {
            result.setMsgStatus(5);
        }
        result.setIndex(body.index_in_conversation != null ? body.index_in_conversation : 0L);
        // The server's index replaces the one a message being sent took here.
        result.getLocalExt().remove("s:message_index_is_local");
        result.setOrderIndex(body.order_in_conversation != null ? body.order_in_conversation : 0L);
        result.setIndexInConversationV2(body.index_in_conversation_v2 != null ? body.index_in_conversation_v2 : 0L);
        result.setSvrStatus(body.status != null ? body.status : 0);
        result.setVersion(body.version != null ? body.version : 0L);
        // A copy: the app writes into a held message's ext (a recall marks it there).
        result.setExt(new HashMap<>(body.ext));
        result.setReadStatus(1);
        return result;
    }

    /** The sender info of the sender's name that the server gives with a message; null without one. */
    public static SenderInfo toSenderInfo(String userProfile) {
        if (userProfile == null) {
            return null;
        }
        SenderInfo info = new SenderInfo();
        info.setSenderNickName(userProfile);
        return info;
    }
}
