package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.proto.ConversationSettingInfo;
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
}
