package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.MemberIdUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

/**
 * One-to-one calls of the chat input, handed to the host's call module (the XRTC proxy). Without
 * a host proxy no call is running and none starts.
 */
public final class VoipHelper {
    public static final VoipHelper INSTANCE = new VoipHelper();

    private VoipHelper() {
    }

    private static IIMXRtcProxy xrtcProxy() {
        IMService2 service = ImSdkCore.getInstance().getImService();
        return service != null ? service.getXrtcProxy() : null;
    }

    /** A call of this user is going on. */
    public final boolean isInCall() {
        IIMXRtcProxy proxy = xrtcProxy();
        return proxy != null && proxy.isChatCalling();
    }

    /** The microphone and camera are held by a chat room the user is in. */
    public final boolean isDeviceBusy() {
        IIMXRtcProxy proxy = xrtcProxy();
        return proxy != null && proxy.isInChatRoom();
    }

    /**
     * Calls the user of a single chat from the chat screen; callType and mediaType go to the call
     * module as they are (a null mediaType takes its default).
     */
    public final void startCall(IMUser user, String enterMethod, int callType, Integer mediaType) {
        IIMXRtcProxy proxy = xrtcProxy();
        if (proxy == null || user == null) {
            return;
        }
        long toUserId;
        try {
            toUserId = Long.parseLong(user.getUid());
        } catch (NumberFormatException e) {
            return;
        }
        String conversationId = MemberIdUtils.getConversationId(toUserId);
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        long conversationShortId = conversation != null ? conversation.getConversationShortId() : 0L;
        Activity activity = AppContextManager.getCurrentActivity();
        Context context = activity != null ? activity : AppContextManager.getApplicationContext();
        proxy.startChatCall(context, conversationShortId, toUserId, conversationId, "chat", enterMethod, callType, mediaType, null);
    }
}
