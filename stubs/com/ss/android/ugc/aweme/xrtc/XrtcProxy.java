// Stand-in for the host's call and chat-room module (its RTC engine and room service), which is
// not in this tree: no call or chat room is running and none can be made. Queries answer "none"
// (no participants, members or invitations), the call check answers false, and starting, joining
// or inviting does nothing.
package com.ss.android.ugc.aweme.xrtc;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class XrtcProxy implements IIMXRtcProxy {
    public static final XrtcProxy INSTANCE = new XrtcProxy();

    @Override
    public void back2Activity() {
    }

    @Override
    public void checkChatCallEnabled(int type, Function1<? super Boolean, Unit> callback) {
        callback.invoke(false);
    }

    @Override
    public void createChatRoom(boolean isVideo, String conversationId, Activity activity, Function0<Unit> callback) {
    }

    @Override
    public void fetchChatRoom(boolean isVideo, String conversationId) {
    }

    @Override
    public String getBubbleShowText() {
        return null;
    }

    @Override
    public void getChatRoomBaseInfo(Long roomId, Function4<? super String, ? super String, ? super String, ? super String, Unit> callback) {
    }

    @Override
    public void getChatRoomInvitedList(long roomId, Function1<? super List<Pair<Long, String>>, Unit> callback) {
        callback.invoke(Collections.<Pair<Long, String>>emptyList());
    }

    @Override
    public String getChatRoomSubTitle() {
        return null;
    }

    @Override
    public Long getCurrentChatRoomId() {
        return null;
    }

    @Override
    public void getCurrentChatRoomMember(Long roomId, Function2<? super List<Long>, ? super List<String>, Unit> callback) {
        callback.invoke(Collections.<Long>emptyList(), Collections.<String>emptyList());
    }

    @Override
    public void getCurrentParticipants(String conversationId, Long roomId, Function1<? super List<Pair<Long, String>>, Unit> callback) {
        callback.invoke(Collections.<Pair<Long, String>>emptyList());
    }

    @Override
    public String getGroupChatRoomId(long conversationId) {
        return null;
    }

    @Override
    public Integer getGroupVideoLimit() {
        return null;
    }

    @Override
    public Boolean getGroupVoipIsOpen() {
        return false;
    }

    @Override
    public boolean hideVideoCallEntrance() {
        return true;
    }

    @Override
    public void inviteChatCall(Context context, long roomId, List<Pair<Long, String>> users, Function0<Unit> callback) {
    }

    @Override
    public void inviteFriendJoinChatRoom(long roomId, List<Pair<Long, String>> users, boolean isVideo, Function2<? super Boolean, ? super List<Pair<Long, String>>, Unit> callback) {
        callback.invoke(false, users);
    }

    @Override
    public boolean isChatCalling() {
        return false;
    }

    @Override
    public boolean isCurrentConversationOnCall(long conversationId) {
        return false;
    }

    @Override
    public boolean isInCallFloatWindow() {
        return false;
    }

    @Override
    public boolean isInChatRoom() {
        return false;
    }

    @Override
    public boolean isInChatRoomFloatWindow() {
        return false;
    }

    @Override
    public boolean isLocalChatRoomInfoAlive(String conversationId) {
        return false;
    }

    @Override
    public void joinChatCall(Context context, long roomId, String conversationId, String source, boolean isVideo, Function0<Unit> callback) {
    }

    @Override
    public void joinChatRoom(long roomId, long conversationId, String source, Boolean isVideo, Function1<? super Integer, Unit> callback) {
    }

    @Override
    public void modifyRoomAuthority(long roomId, int authority, int type, Function1<? super Integer, Unit> callback) {
    }

    @Override
    public void observeChatRoomState(long roomId, Function1<? super Boolean, Unit> callback) {
    }

    @Override
    public void observeCurrentRoomStatus(Long roomId, Function1<? super Boolean, Unit> callback) {
    }

    @Override
    public void observeSimpleRoomInfo(long roomId, Function4<? super Long, ? super Integer, ? super List<Long>, ? super List<String>, Unit> callback) {
    }

    @Override
    public void recoveryChatRoom(boolean force) {
    }

    @Override
    public void registerRoomModifyEvent(long roomId, Function1<? super Integer, Unit> callback) {
    }

    @Override
    public boolean shouldShowVoipImInAppPush() {
        return false;
    }

    @Override
    public void startChatCall(Context context, long conversationShortId, long toUserId, String conversationId, String enterFrom, String enterMethod, int callType, Integer mediaType, String extra) {
    }

    @Override
    public void startChatCallMulti(Context context, long conversationShortId, List<Pair<Long, String>> users, String conversationId, String enterFrom, Integer callType, Integer mediaType, String extra, Function0<Unit> callback) {
    }

    @Override
    public void unObserveCurrentRoomStatus(Long roomId) {
    }

    @Override
    public void unObserveSimpleRoomInfo(long roomId) {
    }
}
