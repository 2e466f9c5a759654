// Part of the stand-in for the app's servers (server.Servers): the IM server. Its core commands
// (POST /v1/<command>, and the same Request/Response protobuf in frames of the IM's WebSocket link)
// and its business calls (compliance, user info, a group's members online), answered from the
// conversations (with a group's core info), members (with their aliases), messages and read indexes
// it keeps, and the links open; each new message is pushed (new-message notify, 500) to the members'
// open links, the sender's own too, a message once recalled to all the members' open links, and a
// member's read (mark read, 601) to the members whose messages it read; a group's invitations, removals, renames and announcements it tells every member in tips.
package server.im;

import com.bytedance.im.core.proto.ConversationCheckInfo;
import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetConversationInfoListV2ResponseBody;
import com.bytedance.im.core.proto.GetConversationInfoV2RequestBody;
import com.bytedance.im.core.proto.GetConversationsCheckInfoV2RespBody;
import com.bytedance.im.core.proto.GetRecentMessageRespBody;
import com.bytedance.im.core.proto.GetUserConversationListResponseBody;
import com.bytedance.im.core.proto.GetUserMessageResponseBody;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationResponseBody;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.ParticipantsPage;
import com.bytedance.im.core.proto.ConversationAddParticipantsResponseBody;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody;
import com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexResponseBody;
import com.bytedance.im.core.proto.ConversationParticipantReadIndex;
import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3ResponseBody;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.ConversationParticipantsListResponseBody;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;
import com.bytedance.im.core.proto.SendMessageResponseBody;
import com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody;
import com.bytedance.im.core.proto.UpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoResponseBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.Okio;
import server.Accounts;
import server.Servers;

public final class Im {
    private final Servers servers;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<Long, List<WebSocket>> links = new HashMap<>();
    private long lastShortId = 7000000L;
    private long lastMessageId = 7100000000L;
    private long version;

    /** One conversation: its ids, members with their roles and aliases, messages in index order, read indexes. */
    static final class Conversation {
        String id;
        long shortId;
        int type;
        final Map<Long, Integer> members = new LinkedHashMap<>();
        final Map<Long, String> aliases = new HashMap<>();
        final List<MessageBody> messages = new ArrayList<>();
        final Map<Long, Long> readIndex = new HashMap<>();
        final Map<String, String> ext = new HashMap<>();
        long version;
    }

    private Im(Servers servers) {
        this.servers = servers;
    }

    public static void register(Servers servers) {
        Im im = new Im(servers);
        servers.route("/aweme/v1/im/open/user/config/", call -> Servers.json(im.compliance(call.user)));
        servers.route("/aweme/v1/im/user/info/", call -> Servers.json(im.userInfo(call)));
        servers.route("/aweme/v2/im/upload/auth_key/", call -> Servers.json(im.uploadKey(call)));
        servers.route("/im/group/member/active/", call -> Servers.json(im.membersActive(call)));
        servers.route("/v1/*", call -> {
            Request request = Request.ADAPTER.decode(call.body);
            return new MockResponse().setHeader("Content-Type", "application/x-protobuf")
                    .setBody(new Buffer().write(im.answer(call.user, request).encode()));
        });
        servers.route("/ws/v2", call -> new MockResponse().withWebSocketUpgrade(im.link(call.user)));
    }

    /** Teen mode from the account's own setting (off, type 0, for an ordinary account). */
    private Map<String, Object> compliance(Accounts.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("teen_mode_type", user != null ? user.teenModeType : 0);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", 0);
        answer.put("status_msg", "");
        answer.put("data", data);
        return answer;
    }

    /**
     * The asked users (uids or sec uids, JSON arrays) as IMUser, by its Java field names; with none
     * asked (the IM's own user, before it knows its ids), the signed-in user of the token.
     */
    private Map<String, Object> userInfo(Servers.Call call) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (String name : new String[] {"user_ids", "sec_user_ids"}) {
            String ids = call.param(name);
            if (ids == null || ids.isEmpty()) {
                continue;
            }
            for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
                Accounts.User user = name.equals("user_ids") ? servers.accounts.byUid(parse(id))
                        : servers.accounts.bySecUid(id);
                if (user != null) {
                    users.add(imUser(user, call.user));
                }
            }
        }
        if (users.isEmpty() && call.user != null) {
            users.add(imUser(call.user, call.user));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", 0);
        answer.put("users", users);
        return answer;
    }

    /** followStatus as the viewer sees the user: 0 none, 1 following, 2 following each other. */
    private static Map<String, Object> imUser(Accounts.User user, Accounts.User viewer) {
        Map<String, Object> imUser = new LinkedHashMap<>();
        imUser.put("uid", String.valueOf(user.uid));
        imUser.put("secUid", user.secUid);
        imUser.put("nickName", user.nickname);
        boolean following = viewer != null && viewer.following.contains(user.uid);
        boolean follower = viewer != null && user.following.contains(viewer.uid);
        imUser.put("followStatus", following ? follower ? 2 : 1 : 0);
        imUser.put("followerStatus", follower ? 1 : 0);
        if (user.avatar != null) {
            imUser.put("avatarThumb", Collections.singletonMap("url_list", Collections.singletonList(user.avatar)));
        }
        return imUser;
    }

    /**
     * A group's members who are online, to a member: each signed in with a link open, active now (active_time in
     * seconds, as the IM's group member fetch reads it).
     */
    private synchronized Map<String, Object> membersActive(Servers.Call call) {
        List<Map<String, Object>> friends = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (call.user != null && conversation.shortId == call.longParam("conversation_short_id", 0)
                    && conversation.members.containsKey(call.user.uid)) {
                for (long member : conversation.members.keySet()) {
                    Accounts.User user = servers.accounts.byUid(member);
                    if (user != null && !links.getOrDefault(member, Collections.emptyList()).isEmpty()) {
                        Map<String, Object> friend = new LinkedHashMap<>();
                        friend.put("sec_uid", user.secUid);
                        friend.put("active_time", System.currentTimeMillis() / 1000);
                        friends.add(friend);
                    }
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", 0);
        answer.put("friends", friends);
        return answer;
    }

    /** The IM's upload keys: the caller's session token, which the API part's picture upload accepts. */
    private static Map<String, Object> uploadKey(Servers.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", call.user != null ? 0 : 8);
        if (call.user != null) {
            Map<String, Object> credentials = new LinkedHashMap<>();
            credentials.put("access_key", "im" + call.user.uid);
            credentials.put("secret_key", call.request.getHeader("X-Tt-Token"));
            credentials.put("session_token", call.request.getHeader("X-Tt-Token"));
            credentials.put("space_name", "im");
            credentials.put("expire_time", System.currentTimeMillis() / 1000 + 3600);
            answer.put("public_image_config", credentials);
            answer.put("inner_image_config", credentials);
        }
        return answer;
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's WebSocket link: IM frames (service 5, method 1) carry a Request and get its Response. */
    private WebSocketListener link(Accounts.User user) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, okhttp3.Response response) {
                if (user != null) {
                    synchronized (Im.this) {
                        links.computeIfAbsent(user.uid, uid -> new ArrayList<>()).add(socket);
                    }
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                if (frame.get("service").getAsInt() != 5 || frame.get("method").getAsInt() != 1) {
                    return;
                }
                try {
                    byte[] payload = Base64.getDecoder().decode(frame.get("payload").getAsString());
                    if ("gzip".equals(frame.get("payload_encoding").getAsString())) {
                        payload = Okio.buffer(Okio.source(new GZIPInputStream(new ByteArrayInputStream(payload)))).readByteArray();
                    }
                    Response answer = answer(user, Request.ADAPTER.decode(payload));
                    socket.send(frame(frame.get("seq_id").getAsLong(), answer));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                drop(socket);
            }

            private void drop(WebSocket socket) {
                if (user != null) {
                    synchronized (Im.this) {
                        links.getOrDefault(user.uid, new ArrayList<>()).remove(socket);
                    }
                }
            }
        };
    }

    private static String frame(long seqId, Response response) {
        JsonObject frame = new JsonObject();
        frame.addProperty("seq_id", seqId);
        frame.addProperty("log_id", 0);
        frame.addProperty("service", 5);
        frame.addProperty("method", 1);
        frame.addProperty("payload_encoding", "");
        frame.addProperty("payload_type", "pb");
        frame.addProperty("payload", Base64.getEncoder().encodeToString(response.encode()));
        frame.add("headers", new JsonObject());
        return frame.toString();
    }

    /** Runs one command for the user of its token and gives its Response (status 5 when signed out). */
    synchronized Response answer(Accounts.User user, Request request) {
        Response.Builder response = new Response.Builder().cmd(request.cmd).sequence_id(request.sequence_id)
                .inbox_type(request.inbox_type).log_id(String.valueOf(System.nanoTime()))
                .status_code(0).error_desc("OK");
        if (user == null) {
            return response.status_code(5).error_desc("not signed in").build();
        }
        RequestBody in = request.body != null ? request.body : new RequestBody.Builder().build();
        ResponseBody.Builder out = new ResponseBody.Builder();
        long uid = user.uid;
        switch (request.cmd) {
            case 205: {
                long since = in.get_user_message != null && in.get_user_message.version != null ? in.get_user_message.version : 0;
                List<ConversationRecentMessage> recent = new ArrayList<>();
                for (Conversation conversation : mine(uid)) {
                    // Newest first: the client keeps the first as the conversation's latest
                    List<MessageBody> messages = new ArrayList<>();
                    for (MessageBody message : conversation.messages) {
                        if (message.version > since) {
                            messages.add(0, message);
                        }
                    }
                    if (!messages.isEmpty()) {
                        recent.add(new ConversationRecentMessage.Builder().conversation_id(conversation.id)
                                .conversation_short_id(conversation.shortId).messages(messages)
                                .badge_count((int) unread(conversation, uid)).version(conversation.version).build());
                    }
                }
                out.get_user_message(new GetUserMessageResponseBody.Builder().has_stranger_message(false)
                        .messages(new GetRecentMessageRespBody.Builder().messages(recent).has_more(false)
                                .next_conversation_version(version).build()).build());
                break;
            }
            case 700: {
                List<ConversationInfoV2> list = new ArrayList<>();
                for (Conversation conversation : mine(uid)) {
                    list.add(info(conversation, uid));
                }
                out.get_conversation_list_body(new GetUserConversationListResponseBody.Builder().list(list)
                        .has_more(false).next_cursor(0L).build());
                break;
            }
            case 701: {
                List<ConversationInfoV2> list = new ArrayList<>();
                for (GetConversationInfoV2RequestBody asked : in.get_conversation_info_list_v2_body.get_conversation_info_list) {
                    // A group's info goes to one it removed too (its tip of the removal reached them), who learn they are out.
                    Conversation conversation = String.valueOf(asked.conversation_id).startsWith("0:2:") ? conversations.get(asked.conversation_id) : find(uid, asked.conversation_id);
                    if (conversation != null) {
                        list.add(info(conversation, uid));
                    }
                }
                out.get_conversation_info_list_v2_body(new GetConversationInfoListV2ResponseBody.Builder()
                        .conversation_info_list(list).build());
                break;
            }
            case 702: {
                List<ConversationCheckInfo> list = new ArrayList<>();
                for (Conversation conversation : mine(uid)) {
                    list.add(new ConversationCheckInfo.Builder().conversation_id(conversation.id)
                            .conversation_short_id(conversation.shortId).conversation_type(conversation.type).build());
                }
                out.get_conversations_checkinfo_v2(new GetConversationsCheckInfoV2RespBody.Builder()
                        .conversation_checkinfo_list(list).has_more(false).next_version(version).build());
                break;
            }
            case 800: {
                Conversation conversation = find(uid, in.conversation_participants_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                out.conversation_participants_body(new ConversationParticipantsListResponseBody.Builder()
                        .participants_page(page(conversation)).build());
                break;
            }
            case 801: {
                Conversation conversation = find(uid, in.conversation_add_participants_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                List<Long> failed = new ArrayList<>();
                List<String> added = new ArrayList<>();
                for (Long member : in.conversation_add_participants_body.participants) {
                    if (servers.accounts.byUid(member) == null) {
                        failed.add(member);
                    } else if (conversation.members.putIfAbsent(member, 0) == null) {
                        added.add(servers.accounts.byUid(member).nickname);
                        conversation.readIndex.put(member, (long) conversation.messages.size());
                    }
                }
                conversation.version = ++version;
                if (!added.isEmpty()) {
                    tip(conversation, user, user.nickname + " invited " + String.join(", ", added) + " to the group");
                }
                out.conversation_add_participants_body(new ConversationAddParticipantsResponseBody.Builder()
                        .status(0).failed_participants(failed).build());
                break;
            }
            case 802: {
                Conversation conversation = find(uid, in.conversation_remove_participants_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                List<String> removed = new ArrayList<>();
                for (Long member : in.conversation_remove_participants_body.participants) {
                    if (conversation.members.containsKey(member)) {
                        removed.add(servers.accounts.byUid(member).nickname);
                    }
                }
                if (!removed.isEmpty()) {
                    // Told before they go, so that the removed members' devices hear of it too.
                    conversation.version = ++version;
                    tip(conversation, user, user.nickname + " removed " + String.join(", ", removed) + " from the group");
                }
                for (Long member : in.conversation_remove_participants_body.participants) {
                    conversation.members.remove(member);
                }
                conversation.version = ++version;
                out.conversation_remove_participants_body(new ConversationRemoveParticipantsResponseBody.Builder().status(0).build());
                break;
            }
            case 803: {
                UpdateConversationParticipantRequestBody asked = in.update_conversation_participant_body;
                Conversation conversation = find(uid, asked.conversation_id);
                if (conversation == null || !conversation.members.containsKey(asked.user_id)) {
                    return response.status_code(4).error_desc("no such member").build();
                }
                if (asked.role != null) {
                    conversation.members.put(asked.user_id, asked.role);
                }
                if (Boolean.TRUE.equals(asked.is_alias_set)) {
                    conversation.aliases.put(asked.user_id, asked.alias);
                }
                conversation.version = ++version;
                out.update_conversation_participant_body(new UpdateConversationParticipantResponseBody.Builder().status(0)
                        .participant(participant(conversation, asked.user_id)).build());
                break;
            }
            case 100: {
                Conversation conversation = find(uid, in.send_message_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                // A one-to-one chat's peer takes messages from whom its privacy page lets message it.
                for (long peer : conversation.type == 1 ? conversation.members.keySet() : Collections.<Long>emptySet()) {
                    Accounts.User other = servers.accounts.byUid(peer);
                    if (peer != uid && (other.chatSet == 3 || other.chatSet == 2 && !(other.following.contains(uid) && user.following.contains(peer)))) {
                        return response.status_code(7).error_desc("the user takes no messages from this user").build();
                    }
                }
                conversation.version = ++version;
                MessageBody message = write(conversation, user, in.send_message_body.message_type, in.send_message_body.content, in.send_message_body.ext);
                conversation.readIndex.put(uid, message.index_in_conversation);
                out.send_message_body(new SendMessageResponseBody.Builder().server_message_id(message.server_message_id)
                        .status(0).build());
                // The sender's own links are told too: its app takes the message's index from it.
                push(conversation, 0, message);
                break;
            }
            case 203: {
                Conversation conversation = find(uid, in.messages_in_conversation_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                boolean newer = in.messages_in_conversation_body.direction == MessageDirection.NEWER;
                long anchor = in.messages_in_conversation_body.anchor_index != null ? in.messages_in_conversation_body.anchor_index : 0;
                int limit = in.messages_in_conversation_body.limit != null ? in.messages_in_conversation_body.limit : 20;
                List<MessageBody> messages = new ArrayList<>();
                for (int i = conversation.messages.size() - 1; i >= 0; i--) {
                    MessageBody message = conversation.messages.get(newer ? conversation.messages.size() - 1 - i : i);
                    if (newer ? message.index_in_conversation > anchor : anchor <= 0 || message.index_in_conversation < anchor) {
                        messages.add(message);
                    }
                }
                boolean more = messages.size() > limit;
                out.messages_in_conversation_body(new MessagesInConversationResponseBody.Builder()
                        .messages(more ? messages.subList(0, limit) : messages).has_more(more).status(0).build());
                break;
            }
            case 601: {
                Conversation conversation = find(uid, in.mark_conversation_read_body.conversation_id);
                if (conversation != null && in.mark_conversation_read_body.read_message_index != null) {
                    conversation.readIndex.put(uid, in.mark_conversation_read_body.read_message_index);
                    pushRead(conversation, uid, in.mark_conversation_read_body.read_message_index);
                }
                break;
            }
            case 805: {
                Conversation conversation = find(uid, in.participants_read_index_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                out.participants_read_index_body(new GetConversationParticipantsReadIndexV3ResponseBody.Builder()
                        .indexes(readIndexes(conversation)).build());
                break;
            }
            case 806: {
                List<ConversationParticipantReadIndex> list = new ArrayList<>();
                for (String id : in.batch_get_conversation_participants_readindex.conversation_id) {
                    Conversation conversation = find(uid, id);
                    if (conversation != null) {
                        list.add(new ConversationParticipantReadIndex.Builder().conversation_id(conversation.id)
                                .participantReadIndex(readIndexes(conversation)).build());
                    }
                }
                out.batch_get_conversation_participants_readindex(new BatchGetConversationParticipantsReadIndexResponseBody.Builder()
                        .conversationParticipantsReadIndex(list).build());
                break;
            }
            case 602: {
                Conversation conversation = find(uid, in.recall_message_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                for (int i = 0; i < conversation.messages.size(); i++) {
                    MessageBody message = conversation.messages.get(i);
                    if (message.server_message_id.equals(in.recall_message_body.server_message_id) && message.sender == uid) {
                        Map<String, String> ext = new HashMap<>(message.ext);
                        ext.put("s:is_recalled", "true");
                        conversation.version = ++version;
                        conversation.messages.set(i, message.newBuilder().ext(ext).version(version).build());
                        push(conversation, 0, conversation.messages.get(i));
                    }
                }
                break;
            }
            case 703: {
                Conversation conversation = in.upsert_conversation_core_ext_info_body.conversation_id.isEmpty() ? group(uid)
                        : find(uid, in.upsert_conversation_core_ext_info_body.conversation_id);
                if (conversation == null) {
                    return response.status_code(4).error_desc("no such conversation").build();
                }
                conversation.ext.putAll(in.upsert_conversation_core_ext_info_body.ext);
                conversation.version = ++version;
                if (in.upsert_conversation_core_ext_info_body.ext.containsKey("name")) {
                    tip(conversation, user, user.nickname + " changed the group name to " + conversation.ext.get("name"));
                }
                if (in.upsert_conversation_core_ext_info_body.ext.containsKey("notice")) {
                    tip(conversation, user, user.nickname + " updated the group announcement");
                }
                out.upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoResponseBody.Builder().status(0)
                        .core_info(core(conversation)).build());
                break;
            }
            case 704:
                out.upsert_conversation_setting_ext_info_body(setting(uid, in.upsert_conversation_setting_ext_info_body));
                break;
            case 600:
                break;
            default:
                return response.status_code(1).error_desc("command " + request.cmd + " not kept by this server").build();
        }
        return response.body(out.build()).build();
    }

    /** Each user's own settings of a conversation (stick_top, mute...), by uid and conversation id. */
    private final Map<String, Map<String, String>> settings = new HashMap<>();

    /** Merges the upsert into the user's setting of the conversation; the setting, or status 1 for a conversation not the user's. */
    private com.bytedance.im.core.proto.UpsertConversationSettingExtInfoResponseBody setting(long uid,
            com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody asked) {
        Conversation conversation = find(uid, asked.conversation_id);
        if (conversation == null) {
            return new com.bytedance.im.core.proto.UpsertConversationSettingExtInfoResponseBody.Builder().status(1).build();
        }
        Map<String, String> ext = settings.computeIfAbsent(uid + " " + conversation.id, key -> new HashMap<>());
        ext.putAll(asked.ext);
        return new com.bytedance.im.core.proto.UpsertConversationSettingExtInfoResponseBody.Builder().status(0)
                .setting_info(new com.bytedance.im.core.proto.ConversationSettingInfo.Builder().conversation_id(conversation.id)
                        .conversation_short_id(conversation.shortId).conversation_type(conversation.type)
                        .setting_version(++version).ext(ext).build()).build();
    }

    /** The user's conversations. */
    private List<Conversation> mine(long uid) {
        List<Conversation> mine = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (conversation.members.containsKey(uid)) {
                mine.add(conversation);
            }
        }
        return mine;
    }

    /**
     * The conversation of this id if the user is in it; a single chat ({@code 0:1:<min uid>:<max uid>})
     * of the user with another known user is made on its first mention.
     */
    private Conversation find(long uid, String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null && id != null && id.startsWith("0:1:")) {
            String[] parts = id.split(":");
            try {
                long first = Long.parseLong(parts[2]);
                long second = Long.parseLong(parts[3]);
                if (parts.length == 4 && first <= second && (first == uid || second == uid)
                        && servers.accounts.byUid(first) != null && servers.accounts.byUid(second) != null) {
                    conversation = new Conversation();
                    conversation.id = id;
                    conversation.shortId = ++lastShortId;
                    conversation.type = 1;
                    conversation.members.put(first, 0);
                    conversation.members.put(second, 0);
                    conversation.version = ++version;
                    conversations.put(id, conversation);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }
        return conversation != null && conversation.members.containsKey(uid) ? conversation : null;
    }

    /** A new group (type 2) with the user as its owner; its id is {@code 0:2:<short id>}. */
    private Conversation group(long uid) {
        Conversation conversation = new Conversation();
        conversation.shortId = ++lastShortId;
        conversation.id = "0:2:" + conversation.shortId;
        conversation.type = 2;
        conversation.members.put(uid, 1);
        conversations.put(conversation.id, conversation);
        return conversation;
    }

    private long unread(Conversation conversation, long uid) {
        long read = conversation.readIndex.getOrDefault(uid, 0L);
        long unread = 0;
        for (MessageBody message : conversation.messages) {
            if (message.index_in_conversation > read && message.sender != uid) {
                unread++;
            }
        }
        return unread;
    }

    /** The conversation as the user sees it: with the user's own setting, when the user upserted one. */
    private ConversationInfoV2 info(Conversation conversation, long uid) {
        Map<String, String> setting = settings.get(uid + " " + conversation.id);
        return new ConversationInfoV2.Builder().conversation_id(conversation.id).conversation_short_id(conversation.shortId)
                .conversation_type(conversation.type).inbox_type(0).first_page_participants(page(conversation))
                .conversation_core_info(conversation.type == 2 ? core(conversation) : null)
                .conversation_setting_info(setting == null ? null : new com.bytedance.im.core.proto.ConversationSettingInfo.Builder()
                        .conversation_id(conversation.id).conversation_short_id(conversation.shortId)
                        .conversation_type(conversation.type).ext(setting).build()).build();
    }

    /** A group's core info: its name, description, icon and notice are the core ext entries of those names. */
    private static ConversationCoreInfo core(Conversation conversation) {
        return new ConversationCoreInfo.Builder().conversation_id(conversation.id).conversation_short_id(conversation.shortId)
                .conversation_type(conversation.type).name(conversation.ext.get("name")).desc(conversation.ext.get("desc"))
                .icon(conversation.ext.get("icon")).notice(conversation.ext.get("notice")).build();
    }

    private ParticipantsPage page(Conversation conversation) {
        List<Participant> participants = new ArrayList<>();
        for (long member : conversation.members.keySet()) {
            participants.add(participant(conversation, member));
        }
        return new ParticipantsPage.Builder().participants(participants).has_more(false).cursor(0L).build();
    }

    private static Participant participant(Conversation conversation, long member) {
        return new Participant.Builder().user_id(member).role(conversation.members.get(member))
                .alias(conversation.aliases.getOrDefault(member, "")).build();
    }

    /** Each member's read index (before the member reads or sends: 0, or the last index when an invitation added it). */
    private static List<ParticipantReadIndex> readIndexes(Conversation conversation) {
        List<ParticipantReadIndex> indexes = new ArrayList<>();
        for (long member : conversation.members.keySet()) {
            indexes.add(new ParticipantReadIndex.Builder().user_id(member).index(conversation.readIndex.getOrDefault(member, 0L)).build());
        }
        return indexes;
    }

    /**
     * A system tip the server writes into the group as the user changes it (members invited, a new
     * name): a centre message (type 1002) whose content is the tip's text, pushed to every member.
     */
    private void tip(Conversation conversation, Accounts.User user, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("tips", text);
        push(conversation, 0, write(conversation, user, 1002, content.toString(), Collections.emptyMap()));
    }

    /** Keeps the user's new message in the conversation, at its next index. */
    private MessageBody write(Conversation conversation, Accounts.User user, Integer type, String content, Map<String, String> ext) {
        long index = conversation.messages.size() + 1;
        MessageBody message = new MessageBody.Builder().conversation_id(conversation.id)
                .conversation_type(conversation.type).conversation_short_id(conversation.shortId)
                .server_message_id(++lastMessageId).index_in_conversation(index).index_in_conversation_v2(index)
                .order_in_conversation(index).version(conversation.version).status(0).message_type(type)
                .sender(user.uid).sec_sender(user.secUid).content(content).ext(ext).create_time(System.currentTimeMillis()).build();
        conversation.messages.add(message);
        return message;
    }

    /** Sends the new message (500) to the other members' open links. */
    private void push(Conversation conversation, long sender, MessageBody message) {
        for (long member : conversation.members.keySet()) {
            if (member != sender) {
                pushTo(member, conversation, message);
            }
        }
    }

    /** Sends the message (500) to the member's open links. */
    private void pushTo(long member, Conversation conversation, MessageBody message) {
        Response notify = new Response.Builder().cmd(500).sequence_id(0L).status_code(0).error_desc("OK").inbox_type(0)
                .log_id(String.valueOf(System.nanoTime())).body(new ResponseBody.Builder()
                        .has_new_message_notify(new NewMessageNotify.Builder().conversation_id(conversation.id)
                                .message(message).build()).build()).build();
        for (WebSocket socket : links.getOrDefault(member, Collections.emptyList())) {
            socket.send(frame(0, notify));
        }
    }

    /**
     * Tells each other member, on their open links, that the reader has read up to this index: a read
     * command (message type 50001, not kept among the messages) naming that member's latest message so read.
     */
    private void pushRead(Conversation conversation, long reader, long index) {
        for (long member : conversation.members.keySet()) {
            MessageBody read = null;
            for (MessageBody message : conversation.messages) {
                read = message.sender == member && message.index_in_conversation <= index ? message : read;
            }
            if (member != reader && read != null) {
                pushTo(member, conversation, new MessageBody.Builder().conversation_id(conversation.id)
                        .conversation_type(conversation.type).conversation_short_id(conversation.shortId)
                        .message_type(50001).sender(reader).create_time(System.currentTimeMillis()).content("{\"UserId\":"
                                + reader + ",\"MessageId\":" + read.server_message_id + ",\"Index\":" + index + "}").build());
            }
        }
    }
}
