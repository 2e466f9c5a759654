/*
 * Declares the calling surface the messaging UI uses for voice and video calls and multi-person
 * chat rooms. It covers starting, joining and inviting to calls, creating, fetching and recovering
 * rooms, and reading room state and members. Most results come back through Kotlin function
 * callbacks rather than return values. The observeCurrentRoomStatus and observeSimpleRoomInfo
 * registrations each have an unObserve method keyed by the same room id.
 */
package com.ss.android.ugc.aweme.im.service;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@Metadata
public interface IIMXRtcProxy {
    void back2Activity();

    void checkChatCallEnabled(int type, Function1<? super Boolean, Unit> callback);

    void createChatRoom(boolean isVideo, String conversationId, Activity activity, Function0<Unit> callback);

    void fetchChatRoom(boolean isVideo, String conversationId);

    String getBubbleShowText();

    /**
     * The room id is a boxed Long, so it can be null. The callback takes four Strings whose
     * meaning this contract does not name.
     */
    void getChatRoomBaseInfo(Long roomId, Function4<? super String, ? super String, ? super String, ? super String, Unit> callback);

    /**
     * Each invited user is a Pair of a Long id and a String.
     */
    void getChatRoomInvitedList(long roomId, Function1<? super List<Pair<Long, String>>, Unit> callback);

    String getChatRoomSubTitle();

    Long getCurrentChatRoomId();

    /**
     * The callback receives two lists: one of Long values and one of Strings.
     */
    void getCurrentChatRoomMember(Long roomId, Function2<? super List<Long>, ? super List<String>, Unit> callback);

    void getCurrentParticipants(String conversationId, Long roomId, Function1<? super List<Pair<Long, String>>, Unit> callback);

    String getGroupChatRoomId(long conversationId);

    Integer getGroupVideoLimit();

    Boolean getGroupVoipIsOpen();

    boolean hideVideoCallEntrance();

    void inviteChatCall(Context context, long roomId, List<Pair<Long, String>> users, Function0<Unit> callback);

    /**
     * The callback reports a Boolean together with a list of users in the same Pair form as the
     * input.
     */
    void inviteFriendJoinChatRoom(long roomId, List<Pair<Long, String>> users, boolean isVideo, Function2<? super Boolean, ? super List<Pair<Long, String>>, Unit> callback);

    boolean isChatCalling();

    boolean isCurrentConversationOnCall(long conversationId);

    boolean isInCallFloatWindow();

    boolean isInChatRoom();

    boolean isInChatRoomFloatWindow();

    boolean isLocalChatRoomInfoAlive(String conversationId);

    void joinChatCall(Context context, long roomId, String conversationId, String source, boolean isVideo, Function0<Unit> callback);

    /**
     * Here isVideo is a boxed Boolean and so can be null, unlike the primitive flag in
     * createChatRoom and fetchChatRoom.
     */
    void joinChatRoom(long roomId, long conversationId, String source, Boolean isVideo, Function1<? super Integer, Unit> callback);

    void modifyRoomAuthority(long roomId, int authority, int type, Function1<? super Integer, Unit> callback);

    void observeChatRoomState(long roomId, Function1<? super Boolean, Unit> callback);

    void observeCurrentRoomStatus(Long roomId, Function1<? super Boolean, Unit> callback);

    void observeSimpleRoomInfo(long roomId, Function4<? super Long, ? super Integer, ? super List<Long>, ? super List<String>, Unit> callback);

    void recoveryChatRoom(boolean force);

    void registerRoomModifyEvent(long roomId, Function1<? super Integer, Unit> callback);

    boolean shouldShowVoipImInAppPush();

    /**
     * Single-callee form: it takes one toUserId and a primitive callType, while startChatCallMulti
     * takes a user list, a nullable callType and a completion callback.
     */
    void startChatCall(Context context, long conversationShortId, long toUserId, String conversationId, String enterFrom, String enterMethod, int callType, Integer mediaType, String extra);

    void startChatCallMulti(Context context, long conversationShortId, List<Pair<Long, String>> users, String conversationId, String enterFrom, Integer callType, Integer mediaType, String extra, Function0<Unit> callback);

    /**
     * Counterpart of observeCurrentRoomStatus; it takes the same boxed Long room id.
     */
    void unObserveCurrentRoomStatus(Long roomId);

    /**
     * Counterpart of observeSimpleRoomInfo; it takes a primitive long room id.
     */
    void unObserveSimpleRoomInfo(long roomId);
}
