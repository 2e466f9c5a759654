package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Group call actions of the chat screens, handed to the host's call module (the XRTC proxy).
 * Without a host proxy nothing starts and the callback is not run.
 */
public final class ChatMessageUtils {
    private ChatMessageUtils() {
    }

    private static IIMXRtcProxy xrtcProxy() {
        IMService2 service = ImSdkCore.getInstance().getImService();
        return service != null ? service.getXrtcProxy() : null;
    }

    /** The most members a group may have for its video call; null without a host proxy. */
    public static Integer getMemberThreshold() {
        IIMXRtcProxy proxy = xrtcProxy();
        return proxy != null ? proxy.getGroupVideoLimit() : null;
    }

    /** Whether group calls are open; null without a host proxy. */
    public static Boolean getAirborneFlag() {
        IIMXRtcProxy proxy = xrtcProxy();
        return proxy != null ? proxy.getGroupVoipIsOpen() : null;
    }

    private static Context context() {
        Activity activity = AppContextManager.getCurrentActivity();
        return activity != null ? activity : AppContextManager.getApplicationContext();
    }

    /**
     * Starts a group call of the conversation (by short id) with the given (uid, name) members.
     * The media type and extra take their defaults (none) when the mask has bits 32 and 64; the
     * enter method then travels as the extra.
     */
    public static void startGroupCall(long conversationShortId, List<Pair<Long, String>> members, String enterFrom,
            String enterMethod, int callType, Integer mediaType, String extra, Function0<Unit> callback, int mask,
            Object marker) {
        if ((mask & 32) != 0) {
            mediaType = null;
        }
        if ((mask & 64) != 0) {
            extra = null;
        }
        IIMXRtcProxy proxy = xrtcProxy();
        if (proxy != null) {
            proxy.startChatCallMulti(context(), conversationShortId, members, null, enterFrom, callType,
                    mediaType, extra != null ? extra : enterMethod, callback);
        }
    }

    /**
     * Asks the host whether a video call can start in this chat (by its chat type); the callback
     * gets the answer. Without a host proxy the callback is not run.
     */
    public static void checkVideoChatEnabled(ChatParams chatParams, final ResultCallback2<Boolean> callback) {
        IIMXRtcProxy proxy = xrtcProxy();
        if (proxy != null) {
            proxy.checkChatCallEnabled(chatParams.getChatType(), enabled -> {
                callback.run(enabled);
                return Unit.INSTANCE;
            });
        }
    }

    /** Invites the (uid, name) members into the running call room. */
    public static void inviteToGroupCall(long roomId, List<Pair<Long, String>> members, String source, Function0<Unit> callback) {
        IIMXRtcProxy proxy = xrtcProxy();
        if (proxy != null) {
            proxy.inviteChatCall(context(), roomId, members, callback);
        }
    }

    /** Invites the (uid, secUid) members into the friend chat room; the callback gets the outcome. */
    public static void inviteMembers(long roomId, List<Pair<Long, String>> members, boolean isVideo,
            Function2<? super Boolean, ? super List<Pair<Long, String>>, Unit> callback) {
        IIMXRtcProxy proxy = xrtcProxy();
        if (proxy != null) {
            proxy.inviteFriendJoinChatRoom(roomId, members, isVideo, callback);
        }
    }
}
