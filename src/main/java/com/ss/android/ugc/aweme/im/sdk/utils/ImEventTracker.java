/*
 * Turns IM analytics calls into EventReporter events. The event methods fill a new LinkedHashMap,
 * so parameters reach the reporter in the order they were put, and pass it with the event name to
 * the private send; the builder overload instead forwards the builder's own event and map.
 * Object-typed arguments go through String.valueOf, so null becomes the text "null", while String,
 * number and boxed arguments are stored as they are, null included. Caller maps are merged by the
 * null-tolerant putAll, and a later put replaces an earlier value. Static fields hold the eager
 * singleton, a per-process random id and the current chat parameters.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The IM events: each call sends one event through EventReporter, named after the call (or given
 * by the caller as the first argument), with the call's arguments as its parameters.
 */
public class ImEventTracker {
    /**
     * The class keeps no per-instance state; the instance only gives callers a way to reach the
     * instance methods.
     */
    private static final ImEventTracker INSTANCE = new ImEventTracker();
    /** One id per process, so the events of one run can be told apart from another's. */
    private static final String PROCESS_ID = UUID.randomUUID().toString();

    /**
     * Returns the same object on every call; instance methods such as logSendStats are called
     * through it.
     */
    public static ImEventTracker getInstance() {
        return INSTANCE;
    }

    /** The chat screen on show, or null once it is gone. */
    public static com.ss.android.ugc.aweme.im.sdk.chat.ChatParams chatParams;

    /**
     * Stores the argument with no checks, so the last caller wins; the field is also public and
     * can be assigned directly.
     */
    public static void setChatParams(com.ss.android.ugc.aweme.im.sdk.chat.ChatParams params) {
        chatParams = params;
    }

    /**
     * Returns whatever setChatParams or a direct assignment stored last, so callers must handle
     * null.
     */
    public static com.ss.android.ugc.aweme.im.sdk.chat.ChatParams getCurrentChatParams() {
        return chatParams;
    }

    /**
     * Drawn once from UUID.randomUUID when the class loads, so every call in one process returns
     * the same 36-character string and a new process gets a new one.
     */
    public static String getProcessId() {
        return PROCESS_ID;
    }

    /**
     * The only route to EventReporter.onEvent; the map each method built is handed over as it is.
     */
    private static void send(String event, Map<String, Object> params) {
        EventReporter.onEvent(event, params);
    }

    /**
     * A null extra map is skipped; otherwise its entries are copied in, and a key already present
     * takes the new value while keeping its first position.
     */
    private static void putAll(Map<String, Object> params, Map<String, ?> extra) {
        if (extra != null) {
            params.putAll(extra);
        }
    }

    /**
     * is_self is put after the caller's map, so it overrides an is_self there: a LinkedHashMap
     * {is_self=false, page=chat} with isSelf true sends {is_self=true, page=chat}.
     */
    public static void logEvent(String event, Map<String, ?> trackParams, boolean isSelf) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, trackParams);
        params.put("is_self", isSelf);
        send(event, params);
    }

    /**
     * No new map is built here: builder.params goes to the reporter as it is, and a null builder
     * throws NullPointerException when its fields are read.
     */
    public void logEvent(com.ss.android.ugc.aweme.im.sdk.chat.utils.MessageEventBuilder builder) {
        send(builder.event, builder.params);
    }

    /**
     * Shares its three keys with trackShow; only the event name differs, a click against a show of
     * the co-play entrance.
     */
    public static void trackClick(String enterFrom, String uid, String playType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("uid", uid);
        params.put("play_type", playType);
        send("co_play_entrance_click", params);
    }

    public static void trackShow(String enterFrom, String uid, String playType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("uid", uid);
        params.put("play_type", playType);
        send("co_play_entrance_show", params);
    }

    /**
     * Sends send_message with content and extra, while logSendMessage sends the same event name
     * with emoji_count and enter_method, so one event name carries two parameter shapes.
     */
    public void trackSendMessage(String conversationId, int emojiType, String content, String enterFrom, String extra) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("emoji_type", emojiType);
        params.put("content", content);
        params.put("enter_from", enterFrom);
        params.put("extra", extra);
        send("send_message", params);
    }

    /**
     * The short id is stored as a boxed Long, not as text, and is_self as a Boolean.
     */
    public static void logMediaEvent(String mediaType, long conversationShortId, boolean isSelf) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("media_type", mediaType);
        params.put("conversation_short_id", conversationShortId);
        params.put("is_self", isSelf);
        send("media_message_show", params);
    }

    /**
     * query_index is the caller's int as given; nothing here checks its range.
     */
    public static void reportGifExposure(String conversationId, String toUserId, String fromUserId, String keyword, int queryIndex) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("to_user_id", toUserId);
        params.put("from_user_id", fromUserId);
        params.put("keyword", keyword);
        params.put("query_index", queryIndex);
        send("gif_exposure", params);
    }

    /**
     * autoShow is a Boolean, so a null is sent as a null is_auto value rather than false.
     */
    public static void trackKeywordShow(String conversationId, String toUserId, String keyword, Boolean autoShow) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("to_user_id", toUserId);
        params.put("keyword", keyword);
        params.put("is_auto", autoShow);
        send("keyword_effect_show", params);
    }

    /**
     * The two ints go out under the generic keys value1 and value2, in argument order.
     */
    public static void logAdminCount(int value1, int value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        send("admin_count", params);
    }

    /**
     * Same announcement_click event as reportAnnouncementClick, but keyed conversation_id and
     * value2, where that method sends value1 as text.
     */
    public static void logAnnouncementClick(String conversationId, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        send("announcement_click", params);
    }

    /**
     * The caller names the event; only extra and action are added, so different event names can
     * share this parameter shape.
     */
    public static void logAppCardEvent(String event, String extra, String action) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("extra", extra);
        params.put("action", action);
        send(event, params);
    }

    /**
     * The conversation object is sent as its toString text through String.valueOf, or "null" when
     * absent.
     */
    public static void logAutoSyncClick(String event, Object conversation, boolean checked) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation", String.valueOf(conversation));
        params.put("checked", checked);
        send(event, params);
    }

    /**
     * Like the wish-card show and close methods, sends only the uid, each under its own event
     * name.
     */
    public void logBirthdayWishClick(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("birthday_wish_click", params);
    }

    /**
     * Sends an empty map, so the event carries no parameters from this class.
     */
    public void logWishListScroll() {
        send("birthday_wish_list_slide", new LinkedHashMap<>());
    }

    public void logWishCardShow(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("birthday_wish_card_show", params);
    }

    public void logWishCardClose(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("birthday_wish_card_close", params);
    }

    /**
     * The contact-bubble show, send and close methods differ only in event name; each sends uid
     * alone.
     */
    public void logBubbleShow(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("contact_bubble_show", params);
    }

    public void logBubbleSend(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("contact_bubble_send", params);
    }

    public void logBubbleClose(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("contact_bubble_close", params);
    }

    /**
     * Both flags are primitive booleans, so neither can be null in the sent map.
     */
    public static void logBoxClick(boolean value1, boolean value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        send("box_click", params);
    }

    /**
     * position and priority are ints and value4 a boolean, all stored boxed; the event name comes
     * from the caller.
     */
    public void logCellShow(String event, int position, int priority, boolean value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("position", position);
        params.put("priority", priority);
        params.put("value4", value4);
        send(event, params);
    }

    public void logChatHeadClick(String sender, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sender", sender);
        params.put("value2", value2);
        params.put("value3", value3);
        send("chat_head_click", params);
    }

    /**
     * Nine parameters in argument order; value8 is a Boolean that may be null, while is_top is a
     * primitive boolean.
     */
    public void logChatSessionClick(String conversationIndex, int followStatus, int position, String conversationType, String identity, int priority, String value7, Boolean value8, boolean isTop) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_index", conversationIndex);
        params.put("follow_status", followStatus);
        params.put("position", position);
        params.put("conversation_type", conversationType);
        params.put("identity", identity);
        params.put("priority", priority);
        params.put("value7", value7);
        params.put("value8", value8);
        params.put("is_top", isTop);
        send("chat_session_click", params);
    }

    /**
     * The two counts are sent as given; no ratio or difference is computed here.
     */
    public void logCheckStats(String conversationKey, String strangerLabel, int sendingTotal, int checkFailCount) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_key", conversationKey);
        params.put("stranger_label", strangerLabel);
        params.put("sending_total", sendingTotal);
        params.put("check_fail_count", checkFailCount);
        send("check_stats", params);
    }

    public void logCloseFollowBar(String toUserId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("to_user_id", toUserId);
        send("close_follow_bar", params);
    }

    /**
     * Four String parameters; any of them may be null and is sent as a null value.
     */
    public static void logCommandCopyClick(String tag, String conversationId, String pageType, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("tag", tag);
        params.put("conversation_id", conversationId);
        params.put("page_type", pageType);
        params.put("value4", value4);
        send("command_copy_click", params);
    }

    /**
     * Sends only what the caller's map holds, copied into a new LinkedHashMap; a null map sends
     * commerce_click with no parameters.
     */
    public static void logCommerceClick(Map<String, ?> newHashMap) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, newHashMap);
        send("commerce_click", params);
    }

    /**
     * Same copying as logCommerceClick, under commerce_show.
     */
    public static void logCommerceShow(Map<String, ?> newHashMap) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, newHashMap);
        send("commerce_show", params);
    }

    /**
     * Same shape as logCopyPasswordClick, logInviteFriendsClick, logItemInviteClick, logPanelShow
     * and reportEvent: the caller's event name with conversation_id alone.
     */
    public static void logContactInviteClick(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    public static void logConversationBoxShow(boolean bool2, boolean bool3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("bool2", bool2);
        params.put("bool3", bool3);
        send("conversation_box_show", params);
    }

    public static void logCopyPasswordClick(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    /**
     * value3 is a long and is stored as a boxed Long, not text.
     */
    public static void logCouponAction(String groupId, String value2, long value3, String source) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("group_id", groupId);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("source", source);
        send("coupon_action", params);
    }

    /**
     * value2 and value12 go through String.valueOf, so a null object becomes "null"; the other ten
     * arguments are stored as given, in argument order.
     */
    public static void logCreateFansGroup(int result, Object value2, int value3, boolean showAtProfile, boolean liveAutoSync, boolean itemAutoSync, boolean needReview, int statusCode, int errorInfoCode, String builder, String sourceName, Object value12) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("result", result);
        params.put("value2", String.valueOf(value2));
        params.put("value3", value3);
        params.put("show_at_profile", showAtProfile);
        params.put("live_auto_sync", liveAutoSync);
        params.put("item_auto_sync", itemAutoSync);
        params.put("need_review", needReview);
        params.put("status_code", statusCode);
        params.put("error_info_code", errorInfoCode);
        params.put("builder", builder);
        params.put("source_name", sourceName);
        params.put("value12", String.valueOf(value12));
        send("create_fans_group", params);
    }

    /**
     * Three Strings under create_group_result; nulls stay null.
     */
    public static void logCreateGroupResult(String conversationId, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", value3);
        send("create_group_result", params);
    }

    public static void logCreateGroupStart(String value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        send("create_group_start", params);
    }

    public void logEmojiAddResult(boolean value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        send("emoji_add_result", params);
    }

    /**
     * value2 is an int sent between the two string keys.
     */
    public static void logEnterFansGroupPage(String fromUserId, int value2, String enterFrom) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("from_user_id", fromUserId);
        params.put("value2", value2);
        params.put("enter_from", enterFrom);
        send("enter_fans_group_page", params);
    }

    /**
     * The argument is sent as text, "null" when absent.
     */
    public static void logEnterLimitClick(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("enter_limit_click", params);
    }

    /**
     * One of the logEvent overloads that fix the event name as "event"; the list becomes text
     * through String.valueOf, for example "[a, b]" for an ArrayList of a and b, or "null" for
     * null.
     */
    public static void logEvent(String value1, String value2, List<?> value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", String.valueOf(value3));
        params.put("value4", value4);
        send("event", params);
    }

    /**
     * Java picks this overload over the List one when the third argument's static type is String;
     * a null literal in that place matches both and does not compile.
     */
    public static void logEvent(String enterFrom, String value2, String value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        send("event", params);
    }

    /**
     * Unlike the two overloads above, the first argument here is the event name, not a parameter.
     */
    public static void logEvent(String event, String key, String value3, String conversationId, String value5, boolean value6) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("key", key);
        params.put("value3", value3);
        params.put("conversation_id", conversationId);
        params.put("value5", value5);
        params.put("value6", value6);
        send(event, params);
    }

    /**
     * Both arguments are Objects, so conversation_id is sent as text, "null" when absent, while
     * logExamShow keeps a String conversationId and sends null as null.
     */
    public static void logExamClick(Object textContent, Object conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("text_content", String.valueOf(textContent));
        params.put("conversation_id", String.valueOf(conversationId));
        send("exam_click", params);
    }

    /**
     * exam_id is kept as an int; the text content is turned to text.
     */
    public static void logExamShow(Object textContent, String conversationId, int examId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("text_content", String.valueOf(textContent));
        params.put("conversation_id", conversationId);
        params.put("exam_id", examId);
        send("exam_show", params);
    }

    /**
     * follow_source goes through String.valueOf, while follow_type stays an int.
     */
    public void logFollow(String toUserId, int followType, Object followSource) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("to_user_id", toUserId);
        params.put("follow_type", followType);
        params.put("follow_source", String.valueOf(followSource));
        send("follow", params);
    }

    /**
     * Four game fields, sent under game_invite_show in argument order.
     */
    public void logGameInviteShow(String gameId, String gameRoomId, String gameFromUid, String functionType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("game_id", gameId);
        params.put("game_room_id", gameRoomId);
        params.put("game_from_uid", gameFromUid);
        params.put("function_type", functionType);
        send("game_invite_show", params);
    }

    public static void logGroupAddEvent(String conversationId, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", value3);
        send("group_add_event", params);
    }

    /**
     * With three Strings the event name is fixed as group_event and value1 is a parameter; the
     * four-String overload below treats its first argument as the event name instead.
     */
    public static void logGroupEvent(String value1, String conversationId, String groupId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("conversation_id", conversationId);
        params.put("group_id", groupId);
        send("group_event", params);
    }

    /**
     * The caller names the event; conversation_id leads the parameters.
     */
    public static void logGroupEvent(String event, String conversationId, String value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value3", value3);
        params.put("value4", value4);
        send(event, params);
    }

    /**
     * Same parameter layout as logFollow, but session_id replaces to_user_id and the event is
     * group_follow.
     */
    public void logGroupFollow(String sessionId, int followType, Object followSource) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("follow_type", followType);
        params.put("follow_source", String.valueOf(followSource));
        send("group_follow", params);
    }

    /**
     * Same two keys as reportGroupIdEvent's first one, under the caller's event name, with
     * group_id rather than number.
     */
    public static void logGroupIdEvent(String event, String conversationId, String groupId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("group_id", groupId);
        send(event, params);
    }

    public void logGroupMemberClick(String value1, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        send("group_member_click", params);
    }

    /**
     * The argument is sent as text, "null" when absent.
     */
    public static void logGroupOwner(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("group_owner", params);
    }

    /**
     * The switch value goes through String.valueOf, so a Boolean true is sent as "true".
     */
    public static void logGroupUpgradeSwitchClick(String conversationShortId, Object value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_short_id", conversationShortId);
        params.put("value2", String.valueOf(value2));
        send("group_upgrade_switch_click", params);
    }

    /**
     * value4 and value5 are Integers that may be null; trackGroupInvite takes the same five
     * arguments but sends group_invite.
     */
    public static void logGroupVoipLaunch(String sessionId, String value2, String value3, Integer value4, Integer value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        send("group_voip_launch", params);
    }

    /**
     * The two Object arguments are sent as text; conversation_id and uid stay as given.
     */
    public static void logHalfChatClose(String conversationId, String uid, Object value3, Object value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("uid", uid);
        params.put("value3", String.valueOf(value3));
        params.put("value4", String.valueOf(value4));
        send("half_chat_close", params);
    }

    /**
     * Same sender key as logChatHeadClick, with one more value, under head_click.
     */
    public void logHeadClick(String sender, String value2, String value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sender", sender);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        send("head_click", params);
    }

    /**
     * The mob-params object is sent as its toString text under build_mob_params.
     */
    public static void logInnerPush(String event, Object buildMobParams, boolean value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("build_mob_params", String.valueOf(buildMobParams));
        params.put("value3", value3);
        send(event, params);
    }

    /**
     * value1 is sent as text, value2 as given.
     */
    public static void logInnerPushEnter(Object value1, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        send("inner_push_enter", params);
    }

    /**
     * Eight arguments: the first names the event and the other seven become parameters in argument
     * order.
     */
    public static void logInnerPushUserAction(String event, String enterFrom, String commentType, String followStatus, String fromUserId, String value6, String text, boolean value8) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("comment_type", commentType);
        params.put("follow_status", followStatus);
        params.put("from_user_id", fromUserId);
        params.put("value6", value6);
        params.put("text", text);
        params.put("value8", value8);
        send(event, params);
    }

    /**
     * Three Strings under inner_push_slide; nulls stay null.
     */
    public static void logInnerPushSlide(String value1, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        send("inner_push_slide", params);
    }

    /**
     * The caller names the event; value8 is turned to text and the other seven parameters stay as
     * given.
     */
    public void logInteractInviteShow(String event, String value2, String roomId, String roomOwnerId, String fromUid, String requestId, String liveType, Object value8, String fromUserType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", value2);
        params.put("room_id", roomId);
        params.put("room_owner_id", roomOwnerId);
        params.put("from_uid", fromUid);
        params.put("request_id", requestId);
        params.put("live_type", liveType);
        params.put("value8", String.valueOf(value8));
        params.put("from_user_type", fromUserType);
        send(event, params);
    }

    /**
     * The member list is sent as its toString text, "null" for null.
     */
    public static void logInvalidMembersEvent(String value1, String value2, List<?> invalidMembers, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("invalid_members", String.valueOf(invalidMembers));
        params.put("value4", value4);
        send("invalid_members_event", params);
    }

    /**
     * Sends an empty map under invite_card_close; logInviteCardShow does the same under
     * invite_card_show.
     */
    public static void logInviteCardClose() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("invite_card_close", params);
    }

    public static void logInviteCardShow() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("invite_card_show", params);
    }

    /**
     * All four are Boolean, so nulls are sent as null values rather than false.
     */
    public static void logInviteConfirm(Boolean value1, Boolean value2, Boolean value3, Boolean value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        send("invite_confirm", params);
    }

    public static void logInviteFriendsClick(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    public static void logItemInviteClick(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    public static void logLegalLinkClick(String event, String text) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("text", text);
        send(event, params);
    }

    /**
     * The contacts list is sent as its toString text.
     */
    public static void logMemberInviteAction(String value1, String source, List<?> contacts, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("source", source);
        params.put("contacts", String.valueOf(contacts));
        params.put("value4", value4);
        send("member_invite_action", params);
    }

    /**
     * Sends group_id and room_id under member_unselected.
     */
    public static void logMemberUnselected(String groupId, String roomId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("group_id", groupId);
        params.put("room_id", roomId);
        send("member_unselected", params);
    }

    /**
     * group_chat is a primitive boolean; the caller names the event.
     */
    public static void logMessageAction(String event, String value2, String value3, boolean groupChat) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("group_chat", groupChat);
        send(event, params);
    }

    /**
     * The caller's map is merged last, so any of its keys equal to value1 through value5 replace
     * those arguments.
     */
    public static void logNoticeCardEvent(Object value1, String value2, String value3, int value4, Boolean value5, Map<String, ?> linkedHashMap) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        putAll(params, linkedHashMap);
        send("notice_card_event", params);
    }

    public static void logPanelShow(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    /**
     * The two ids are stored as boxed Longs and the anchor type as an Integer.
     */
    public static void logPushNotShown(long anchorIdValue, long roomIdValue, int anchorTypeValue) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("anchor_id_value", anchorIdValue);
        params.put("room_id_value", roomIdValue);
        params.put("anchor_type_value", anchorTypeValue);
        send("push_not_shown", params);
    }

    /**
     * Ten parameters in argument order; value8 and value10 are Objects turned to text, the rest
     * are kept as given.
     */
    public static void logPushShow(long anchorIdValue, long roomIdValue, String pageName, int anchorTypeValue, String requestId, String value6, String value7, Object value8, int value9, Object value10) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("anchor_id_value", anchorIdValue);
        params.put("room_id_value", roomIdValue);
        params.put("page_name", pageName);
        params.put("anchor_type_value", anchorTypeValue);
        params.put("request_id", requestId);
        params.put("value6", value6);
        params.put("value7", value7);
        params.put("value8", String.valueOf(value8));
        params.put("value9", value9);
        params.put("value10", String.valueOf(value10));
        send("push_show", params);
    }

    public void logRemoveMemberEnter(String sessionId, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("value2", value2);
        send("remove_member_enter", params);
    }

    /**
     * Shares the event name report with the instance method report below, which sends
     * announcement_mode and enter_from instead.
     */
    public void logReport(Object value1, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        send("report", params);
    }

    public static void logSearchInput(String value1, String roomToken) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("room_token", roomToken);
        send("search_input", params);
    }

    /**
     * room_token is also sent by logSearchInput, so the two search events can be joined on it.
     */
    public static void logSearchViewFocus(String roomId, String roomToken) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("room_id", roomId);
        params.put("room_token", roomToken);
        send("search_view_focus", params);
    }

    /**
     * Seventeen parameters: value1 a String and value2 through value17 ints, each under the key
     * matching its argument name, in order.
     */
    public void logSendStats(String value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9, int value10, int value11, int value12, int value13, int value14, int value15, int value16, int value17) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        params.put("value6", value6);
        params.put("value7", value7);
        params.put("value8", value8);
        params.put("value9", value9);
        params.put("value10", value10);
        params.put("value11", value11);
        params.put("value12", value12);
        params.put("value13", value13);
        params.put("value14", value14);
        params.put("value15", value15);
        params.put("value16", value16);
        params.put("value17", value17);
        send("send_stats", params);
    }

    /**
     * Three of the eight arguments are Objects sent as text; position, priority and is_top stay as
     * numbers and a boolean.
     */
    public void logSessionClick(Object value1, int value2, int position, Object value4, Object value5, int priority, String value7, boolean isTop) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        params.put("position", position);
        params.put("value4", String.valueOf(value4));
        params.put("value5", String.valueOf(value5));
        params.put("priority", priority);
        params.put("value7", value7);
        params.put("is_top", isTop);
        send("session_click", params);
    }

    /**
     * The caller names the event; the conversation object is sent as text.
     */
    public void logSetAdmin(String event, String uid, Object conversationByConvId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("conversation_by_conv_id", String.valueOf(conversationByConvId));
        send(event, params);
    }

    /**
     * checked is sent as a boolean here, unlike trackToggle, which turns its flag into "on" or
     * "off".
     */
    public static void logSettingSwitchClick(String id, boolean checked) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("checked", checked);
        send("setting_switch_click", params);
    }

    /**
     * Four Strings under share_command_copy; nulls stay null.
     */
    public static void logShareCommandCopy(String value1, String conversationId, String value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("conversation_id", conversationId);
        params.put("value3", value3);
        params.put("value4", value4);
        send("share_command_copy", params);
    }

    public static void logShareHeadClick(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("share_head_click", params);
    }

    /**
     * enter_from leads, followed by the two tab keys around value3.
     */
    public static void logSlideEvent(String enterFrom, String tabName, String value3, String tabName4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("tab_name", tabName);
        params.put("value3", value3);
        params.put("tab_name4", tabName4);
        send("slide_event", params);
    }

    /**
     * The content object is turned to text, and the conversation id stays as given.
     */
    public static void logStrongTipClose(String value1, Object content, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("content", String.valueOf(content));
        params.put("conversation_id", conversationId);
        send("strong_tip_close", params);
    }

    /**
     * Same layout as logStrongTipClose, under strong_tip_show with uid first.
     */
    public static void logStrongTipShow(String uid, Object shownContent, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("shown_content", String.valueOf(shownContent));
        params.put("conversation_id", conversationId);
        send("strong_tip_show", params);
    }

    public static void logSystemTipScene(String value1, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("conversation_id", conversationId);
        send("system_tip_scene", params);
    }

    public static void logUpgradeClick(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("upgrade_click", params);
    }

    /**
     * super_group_count is an int between the string keys.
     */
    public static void logUpgradeInfoShow(String shouldShow, String selector, int superGroupCount, String sb) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("should_show", shouldShow);
        params.put("selector", selector);
        params.put("super_group_count", superGroupCount);
        params.put("sb", sb);
        send("upgrade_info_show", params);
    }

    /**
     * value3 is an int and the other three are Strings.
     */
    public static void logUpgradePageShow(String localConversationId, String localUpgradeStatus, int value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("local_conversation_id", localConversationId);
        params.put("local_upgrade_status", localUpgradeStatus);
        params.put("value3", value3);
        params.put("value4", value4);
        send("upgrade_page_show", params);
    }

    public static void logVoipMemberSelect(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("voip_member_select", params);
    }

    /**
     * The caller names the event; value2 and conversation_id follow.
     */
    public static void logWelcomeSettingClick(String event, String value2, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", value2);
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    /**
     * welcome_setting_enter takes enter_from, as does welcome_words_setting_show below, while
     * welcome_words_setting names the same slot from.
     */
    public static void logWelcomeSettingEnter(String enterFrom, String chatType, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("chat_type", chatType);
        params.put("conversation_id", conversationId);
        send("welcome_setting_enter", params);
    }

    /**
     * welcome_type is kept as an int.
     */
    public static void logWelcomeWordsSettingShow(String enterFrom, String chatType, String conversationId, int welcomeType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("chat_type", chatType);
        params.put("conversation_id", conversationId);
        params.put("welcome_type", welcomeType);
        send("welcome_words_setting_show", params);
    }

    public static void logWelcomeWordsSetting(String from, String chatType, String conversationId, int welcomeType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("from", from);
        params.put("chat_type", chatType);
        params.put("conversation_id", conversationId);
        params.put("welcome_type", welcomeType);
        send("welcome_words_setting", params);
    }

    /**
     * The checked flag is sent as text: true gives status=on and false gives status=off.
     */
    public static void trackToggle(String conversationId, boolean checked) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("status", checked ? "on" : "off");
        send("group_setting_switch", params);
    }

    /**
     * Only sends session_read with the identity; it changes no stored state.
     */
    public void markSessionRead(String identity) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("identity", identity);
        send("session_read", params);
    }

    /**
     * The message object is sent as its toString text.
     */
    public static void mobMessage(Object message) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("message", String.valueOf(message));
        send("message", params);
    }

    /**
     * The caller's map is copied, so changes made to it after this call do not reach the sent map;
     * a null map sends the event with no parameters.
     */
    public static void onEvent(String event, Map<String, ?> hashMap) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, hashMap);
        send(event, params);
    }

    /**
     * No parameters; only the event name image_saved is sent.
     */
    public void onImageSaved() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("image_saved", params);
    }

    /**
     * announcement_mode is a primitive boolean, so it is never null.
     */
    public void report(String value1, boolean announcementMode, String enterFrom) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("announcement_mode", announcementMode);
        params.put("enter_from", enterFrom);
        send("report", params);
    }

    /**
     * value1 goes through String.valueOf, unlike logAnnouncementClick, which sends conversation_id
     * under the same event name.
     */
    public static void reportAnnouncementClick(Object value1, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        send("announcement_click", params);
    }

    /**
     * Same layout as reportSetManager, under cancel_manager.
     */
    public void reportCancelManager(String value1, String uid, Object conversation) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("uid", uid);
        params.put("conversation", String.valueOf(conversation));
        send("cancel_manager", params);
    }

    public void reportClickHead(String uid, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("value2", value2);
        params.put("value3", value3);
        send("click_head", params);
    }

    /**
     * The argument is sent as text, "null" when absent.
     */
    public static void reportConversationOpen(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("conversation_open", params);
    }

    /**
     * Same five keys as reportKeyboardShow and reportPhotoPanelShow; trackEmojiPanelShow also
     * sends emoji_panel_show but with different keys.
     */
    public static void reportEmojiPanelShow(String conversationId, String indexText, String chatType, String value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("index_text", indexText);
        params.put("chat_type", chatType);
        params.put("value4", value4);
        params.put("value5", value5);
        send("emoji_panel_show", params);
    }

    /**
     * reportEmojiSend and trackEmojiSend both send emoji_send, with different key sets.
     */
    public static void reportEmojiSend(String value1, String emojiId, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("emoji_id", emojiId);
        params.put("conversation_id", conversationId);
        send("emoji_send", params);
    }

    /**
     * No parameters; only the event name emoji_sent is sent.
     */
    public void reportEmojiSent() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("emoji_sent", params);
    }

    /**
     * value4 is an Object turned to text; the other four are Strings.
     */
    public void reportEnterProfile(String userId, String followStatusText, String value3, Object value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("follow_status_text", followStatusText);
        params.put("value3", value3);
        params.put("value4", String.valueOf(value4));
        params.put("value5", value5);
        send("enter_profile", params);
    }

    /**
     * The caller names the event and conversation_id is the only parameter.
     */
    public static void reportEvent(String event, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        send(event, params);
    }

    /**
     * Three int values follow the two strings.
     */
    public static void reportFloatingLayerShow(String conversationId, String value2, int value3, int value4, int value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        send("floating_layer_show", params);
    }

    /**
     * The greet-card close, show and emoji-send methods each send uid alone under their own event
     * names.
     */
    public void reportGreetCardClose(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("greet_card_close", params);
    }

    public void reportGreetCardShow(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("greet_card_show", params);
    }

    public void reportGreetEmojiSend(String uid) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        send("greet_emoji_send", params);
    }

    public void reportGroupEnterResult(String conversationId, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", value3);
        send("group_enter_result", params);
    }

    /**
     * Sends the group number under the key number, with the caller's event name.
     */
    public static void reportGroupIdEvent(String event, String conversationId, String number) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("number", number);
        send(event, params);
    }

    public void reportInflowToastShow(String conversationId, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        send("inflow_toast_show", params);
    }

    /**
     * extraParams is merged before value8, so an extra key named value8 is replaced by the last
     * argument's text, while extra keys matching the six earlier names replace those values.
     */
    public static void reportInvitationShow(String sourceEvent, String inviterUserId, int memberCount, String chatType, String openConversationId, String remark, Map<String, ?> extraParams, Object value8) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("source_event", sourceEvent);
        params.put("inviter_user_id", inviterUserId);
        params.put("member_count", memberCount);
        params.put("chat_type", chatType);
        params.put("open_conversation_id", openConversationId);
        params.put("remark", remark);
        putAll(params, extraParams);
        params.put("value8", String.valueOf(value8));
        send("invitation_show", params);
    }

    /**
     * value1 is turned to text and sent first; the four Strings follow.
     */
    public void reportInviterClick(Object value1, String enterFrom, String value3, String sourceEvent, String conversationId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("enter_from", enterFrom);
        params.put("value3", value3);
        params.put("source_event", sourceEvent);
        params.put("conversation_id", conversationId);
        send("inviter_click", params);
    }

    /**
     * un_reach_count is an int; the Strings are sent as given.
     */
    public static void reportJoinGroupUnreach(String value1, String value2, int unReachCount, String sb) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("un_reach_count", unReachCount);
        params.put("sb", sb);
        send("join_group_unreach", params);
    }

    public static void reportKeyboardShow(String conversationId, String indexText, String chatType, String value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("index_text", indexText);
        params.put("chat_type", chatType);
        params.put("value4", value4);
        params.put("value5", value5);
        send("keyboard_show", params);
    }

    /**
     * Sends manager_setting_click; the flag that hides its badge is stored separately by
     * ConversationSettingsManager.
     */
    public static void reportManagerSettingClick(String conversationId, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        send("manager_setting_click", params);
    }

    /**
     * value1 goes through String.valueOf, value2 stays as given.
     */
    public void reportNameClick(Object value1, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        params.put("value2", value2);
        send("name_click", params);
    }

    public static void reportPhotoPanelShow(String conversationId, String indexText, String chatType, String value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("index_text", indexText);
        params.put("chat_type", chatType);
        params.put("value4", value4);
        params.put("value5", value5);
        send("photo_panel_show", params);
    }

    /**
     * Three Strings under remove_member in argument order.
     */
    public void reportRemoveMember(String conversationId, String uid, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("uid", uid);
        params.put("value3", value3);
        send("remove_member", params);
    }

    /**
     * reportSelectDisplay sends the first four of these six keys under select_display.
     */
    public static void reportSaveClick(String groupTag, int selectCount, int seenCount, boolean hasLeftCount, int changeCount, String changeFlag) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("group_tag", groupTag);
        params.put("select_count", selectCount);
        params.put("seen_count", seenCount);
        params.put("has_left_count", hasLeftCount);
        params.put("change_count", changeCount);
        params.put("change_flag", changeFlag);
        send("save_click", params);
    }

    /**
     * value2 is a primitive boolean between two strings.
     */
    public void reportSaveResult(String value1, boolean value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        send("save_result", params);
    }

    public static void reportSelectDisplay(String groupTag, int selectCount, int seenCount, boolean hasLeftCount) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("group_tag", groupTag);
        params.put("select_count", selectCount);
        params.put("seen_count", seenCount);
        params.put("has_left_count", hasLeftCount);
        send("select_display", params);
    }

    /**
     * The conversation object is sent as text, "null" when absent.
     */
    public void reportSetManager(String value1, String uid, Object conversation) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("uid", uid);
        params.put("conversation", String.valueOf(conversation));
        send("set_manager", params);
    }

    /**
     * The caller names the event; value2 is turned to text.
     */
    public static void reportWithSource(String event, Object value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", String.valueOf(value2));
        params.put("value3", value3);
        send(event, params);
    }

    /**
     * A call whose third argument is statically a String resolves to the three-String overload
     * below, which fixes the event name as "event"; only an Object-typed third argument reaches
     * this one.
     */
    public void sendEvent(String event, String uid, Object conversation) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("conversation", String.valueOf(conversation));
        send(event, params);
    }

    /**
     * The first argument is a parameter here, not the event name.
     */
    public void sendEvent(String value1, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        send("event", params);
    }

    /**
     * The three track overloads all send the event name track, with different key sets.
     */
    public static void track(Object message, Object content) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("message", String.valueOf(message));
        params.put("content", String.valueOf(content));
        send("track", params);
    }

    /**
     * The short id is a boxed Long and self_message a Boolean.
     */
    public static void track(String value1, long conversationShortId, boolean selfMessage) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("conversation_short_id", conversationShortId);
        params.put("self_message", selfMessage);
        send("track", params);
    }

    /**
     * Instance overload of track with three Strings, sec_uid first.
     */
    public void track(String secUid, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sec_uid", secUid);
        params.put("value2", value2);
        params.put("value3", value3);
        send("track", params);
    }

    /**
     * is_clear is a primitive boolean.
     */
    public void trackAnnouncementSave(String id, boolean isClear, String enterFrom) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("is_clear", isClear);
        params.put("enter_from", enterFrom);
        send("announcement_save", params);
    }

    /**
     * Sends only the caller's map, copied; trackCardExit does the same under card_exit.
     */
    public static void trackCardClick(Map<String, ?> extras) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, extras);
        send("card_click", params);
    }

    public static void trackCardExit(Map<String, ?> extras) {
        Map<String, Object> params = new LinkedHashMap<>();
        putAll(params, extras);
        send("card_exit", params);
    }

    /**
     * Three Strings under change; nulls stay null.
     */
    public static void trackChange(String conversationId, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", value3);
        send("change", params);
    }

    /**
     * Same layout as the six-argument logEvent, but enter_method replaces key.
     */
    public static void trackClickEvent(String event, String enterMethod, String value3, String conversationId, String value5, boolean value6) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("enter_method", enterMethod);
        params.put("value3", value3);
        params.put("conversation_id", conversationId);
        params.put("value5", value5);
        params.put("value6", value6);
        send(event, params);
    }

    /**
     * pkg and i_mcontact go through String.valueOf; trackContactSelected below uses share_package
     * and contact for the same slots.
     */
    public void trackContactSelect(Object pkg, Object iMContact, boolean value3, boolean value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pkg", String.valueOf(pkg));
        params.put("i_mcontact", String.valueOf(iMContact));
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        send("contact_select", params);
    }

    public void trackContactSelected(Object sharePackage, Object contact, boolean value3, boolean value4, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("share_package", String.valueOf(sharePackage));
        params.put("contact", String.valueOf(contact));
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        send("contact_selected", params);
    }

    /**
     * The message and content objects are sent as text.
     */
    public static void trackDelete(String value1, Object message, Object content) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("message", String.valueOf(message));
        params.put("content", String.valueOf(content));
        send("delete", params);
    }

    /**
     * Six Strings with session_id last; its event name is also used by reportEmojiPanelShow.
     */
    public static void trackEmojiPanelShow(String value1, String value2, String value3, String value4, String value5, String sessionId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        params.put("session_id", sessionId);
        send("emoji_panel_show", params);
    }

    /**
     * Five Strings, conversation_id first.
     */
    public void trackEmojiSend(String conversationId, String sourceName, String sourceTag, String id, String value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("source_name", sourceName);
        params.put("source_tag", sourceTag);
        params.put("id", id);
        params.put("value5", value5);
        send("emoji_send", params);
    }

    /**
     * No parameters; only enter_session_list is sent.
     */
    public static void trackEnterSessionList() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("enter_session_list", params);
    }

    public void trackEntry(String conversationId, String emojiType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("emoji_type", emojiType);
        send("entry", params);
    }

    /**
     * Instance overload with the fixed event name "event".
     */
    public void trackEvent(String sessionId, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("value2", value2);
        send("event", params);
    }

    /**
     * The caller names the event; value4 is turned to text.
     */
    public static void trackEvent(String event, String value2, String value3, Object value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", String.valueOf(value4));
        send(event, params);
    }

    /**
     * Fixed event name "event"; the two Object arguments are turned to text.
     */
    public static void trackEvent(String value1, String conversationId, Object value3, boolean self, Object localCouponShareContent) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("conversation_id", conversationId);
        params.put("value3", String.valueOf(value3));
        params.put("self", self);
        params.put("local_coupon_share_content", String.valueOf(localCouponShareContent));
        send("event", params);
    }

    /**
     * The caller names the event; value2 is turned to text and the other six are kept as given.
     */
    public static void trackEvent(String event, Object value2, String value3, String conversationId, String value5, boolean selfMessage, String enterFrom, String value8) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", String.valueOf(value2));
        params.put("value3", value3);
        params.put("conversation_id", conversationId);
        params.put("value5", value5);
        params.put("self_message", selfMessage);
        params.put("enter_from", enterFrom);
        params.put("value8", value8);
        send(event, params);
    }

    /**
     * value2 is an int between two strings.
     */
    public static void trackFansCouponClick(String conversationId, int value2, String groupType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("group_type", groupType);
        send("fans_coupon_click", params);
    }

    /**
     * Eight parameters; query_index and adapter_position are ints, the rest Strings.
     */
    public static void trackGifClick(String conversationId, String value2, String userId, String keyword, String sb, String stickerId, int queryIndex, int adapterPosition) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("user_id", userId);
        params.put("keyword", keyword);
        params.put("sb", sb);
        params.put("sticker_id", stickerId);
        params.put("query_index", queryIndex);
        params.put("adapter_position", adapterPosition);
        send("gif_click", params);
    }

    public static void trackGroupInvite(String sessionId, String value2, String value3, Integer value4, Integer value5) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("value4", value4);
        params.put("value5", value5);
        send("group_invite", params);
    }

    /**
     * One int under value1.
     */
    public static void trackGroupNumLeft(int value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        send("group_num_left", params);
    }

    /**
     * Same keys as trackHalfChatEnter plus value4, under half_chat_click.
     */
    public static void trackHalfChatClick(String conversationId, String uid, Object value3, String value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("uid", uid);
        params.put("value3", String.valueOf(value3));
        params.put("value4", value4);
        send("half_chat_click", params);
    }

    public static void trackHalfChatEnter(String conversationId, String uid, Object value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("uid", uid);
        params.put("value3", String.valueOf(value3));
        send("half_chat_enter", params);
    }

    /**
     * The emoji list is sent as its toString text, "null" for null.
     */
    public void trackHelloEvent(String selfUid, String conversationId, List<?> emojiList, boolean value4) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("self_uid", selfUid);
        params.put("conversation_id", conversationId);
        params.put("emoji_list", String.valueOf(emojiList));
        params.put("value4", value4);
        send("hello_event", params);
    }

    /**
     * value2 is turned to text; trackInviteClick and trackInviteShow share this layout with
     * conversation_id in place of calling_id.
     */
    public static void trackInvite(String callingId, Object value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("calling_id", callingId);
        params.put("value2", String.valueOf(value2));
        send("invite", params);
    }

    public static void trackInviteClick(String conversationId, Object value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", String.valueOf(value2));
        send("invite_click", params);
    }

    public static void trackInviteShow(String conversationId, Object value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", String.valueOf(value2));
        send("invite_show", params);
    }

    /**
     * The caller names the event; is_group_chat is a primitive boolean.
     */
    public static void trackLike(String event, String value2, String string, boolean isGroupChat) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value2", value2);
        params.put("string", string);
        params.put("is_group_chat", isGroupChat);
        send(event, params);
    }

    /**
     * One boolean under value1.
     */
    public void trackLimit(boolean value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        send("limit", params);
    }

    /**
     * The uids arrive as one string; this class does not join or split them.
     */
    public void trackMemberRemoval(String sessionId, String uids, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session_id", sessionId);
        params.put("uids", uids);
        params.put("value3", value3);
        send("member_removal", params);
    }

    /** The key of a shown menu: the texts of its visible items, in order, joined by ",". */
    public static String buildMenuKey(android.view.View... items) {
        // For visible TextViews "Copy" and "Reply", a gone TextView "Delete" and a plain View, the
        // key is "Copy,Reply"; with no match it is "".
        StringBuilder key = new StringBuilder();
        for (android.view.View item : items) {
            // Button and EditText extend TextView, so they count as well; INVISIBLE and GONE views
            // are skipped.
            if (item instanceof android.widget.TextView && item.getVisibility() == android.view.View.VISIBLE) {
                // The comma goes in only before the second and later texts, so the key never
                // starts or ends with one.
                if (key.length() > 0) {
                    key.append(',');
                }
                key.append(((android.widget.TextView) item).getText());
            }
        }
        return key.toString();
    }

    /**
     * Shares the event name send_message with trackSendMessage, but sends emoji_count and
     * enter_method.
     */
    public void logSendMessage(String conversationId, int emojiType, int emojiCount, String enterFrom, String enterMethod) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("emoji_type", emojiType);
        params.put("emoji_count", emojiCount);
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        send("send_message", params);
    }

    /**
     * sender_uid is a long and stored as a boxed Long.
     */
    public static void trackMessageEvent(String event, boolean isGroupChat, String conversationId, long senderUid, String messageSummary, boolean isSelf) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("is_group_chat", isGroupChat);
        params.put("conversation_id", conversationId);
        params.put("sender_uid", senderUid);
        params.put("message_summary", messageSummary);
        params.put("is_self", isSelf);
        send(event, params);
    }

    /**
     * is_group_chat is sent last, after three Strings.
     */
    public static void trackMenuEvent(String value1, String value2, String value3, boolean isGroupChat) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        params.put("is_group_chat", isGroupChat);
        send("menu_event", params);
    }

    public static void trackMoveClick() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("move_click", params);
    }

    public static void trackNoticeType(String value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", value1);
        send("notice_type", params);
    }

    /**
     * play_duration is the caller's long as given; no unit conversion is done here.
     */
    public static void trackPlayDuration(String itemId, long playDuration) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("item_id", itemId);
        params.put("play_duration", playDuration);
        send("play_duration", params);
    }

    /**
     * The argument is sent as text, "null" when absent.
     */
    public static void trackRecycle(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("recycle", params);
    }

    /**
     * No parameters; only resume is sent.
     */
    public static void trackResume() {
        Map<String, Object> params = new LinkedHashMap<>();
        send("resume", params);
    }

    public static void trackSearch(String sourceId, String sourceType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("source_id", sourceId);
        params.put("source_type", sourceType);
        send("search", params);
    }

    /**
     * value2 is turned to text.
     */
    public static void trackSearchClick(String chatRoomId, Object value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("chat_room_id", chatRoomId);
        params.put("value2", String.valueOf(value2));
        send("search_click", params);
    }

    public void trackSessionDelete(String identity) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("identity", identity);
        send("session_delete", params);
    }

    /**
     * value3 and value7 go through String.valueOf; the other five are kept as given.
     */
    public void trackSessionSetting(String conversationId, String value2, Object value3, String value4, String value5, String source, Object value7) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("value2", value2);
        params.put("value3", String.valueOf(value3));
        params.put("value4", value4);
        params.put("value5", value5);
        params.put("source", source);
        params.put("value7", String.valueOf(value7));
        send("session_setting", params);
    }

    /**
     * extra is merged last, so its keys can replace any of the twelve above: an extra position=3
     * replaces the position argument.
     */
    public void trackClickMessage(String conversationId, String uid, String chatType, String enterMethod, String enterFrom, Object trackState, boolean value7, String previousPage, String sourceLabel, String description, int position, int value12, Map<String, ?> extra) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_id", conversationId);
        params.put("uid", uid);
        params.put("chat_type", chatType);
        params.put("enter_method", enterMethod);
        params.put("enter_from", enterFrom);
        params.put("track_state", String.valueOf(trackState));
        params.put("value7", value7);
        params.put("previous_page", previousPage);
        params.put("source_label", sourceLabel);
        params.put("description", description);
        params.put("position", position);
        params.put("value12", value12);
        putAll(params, extra);
        send("click_message", params);
    }

    /**
     * Three Strings under stranger_profile_click, conversation_index first.
     */
    public void trackStrangerProfileClick(String conversationIndex, String value2, String value3) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversation_index", conversationIndex);
        params.put("value2", value2);
        params.put("value3", value3);
        send("stranger_profile_click", params);
    }

    /**
     * identity and value2 under stranger_session.
     */
    public void trackStrangerSession(String identity, String value2) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("identity", identity);
        params.put("value2", value2);
        send("stranger_session", params);
    }

    /**
     * The argument is sent as text; trackVoipType does the same under voip_type.
     */
    public static void trackVoipBannerShow(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("voip_banner_show", params);
    }

    public static void trackVoipType(Object value1) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("value1", String.valueOf(value1));
        send("voip_type", params);
    }
}
