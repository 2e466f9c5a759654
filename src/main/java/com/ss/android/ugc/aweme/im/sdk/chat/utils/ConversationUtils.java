package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashSet;
import java.util.Set;

/**
 * Author-supporter sessions: a conversation entered from an author-supporter push is remembered,
 * so it opens as a supporter chat (chat type 4) from then on.
 */
public final class ConversationUtils {
    private static final String PREFS = "im_supporter_sessions";
    private static final String KEY_IDS = "conversation_ids";

    private ConversationUtils() {
    }

    /** Hides the long-press menu's action views; those not made yet (null) are skipped. */
    public static void hideActionViews(android.view.View... views) {
        for (android.view.View view : views) {
            if (view != null) {
                view.setVisibility(android.view.View.GONE);
            }
        }
    }

    private static SharedPreferences prefs() {
        return AppContextManager.INSTANCE.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void trackSession(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY_IDS, new HashSet<String>()));
        if (ids.add(conversationId)) {
            prefs().edit().putStringSet(KEY_IDS, ids).apply();
        }
    }

    public static synchronized boolean isSessionValid(String conversationId) {
        return !TextUtils.isEmpty(conversationId) && prefs().getStringSet(KEY_IDS, new HashSet<String>()).contains(conversationId);
    }

    /**
     * What an author supporter chat may send (images, media, voice, emoji), as the IM settings
     * hold it; each stays off until the settings turn it on.
     */
    private static boolean supporterSwitch(String key) {
        return com.bytedance.keva.Keva.getRepo("im_sdk_settings").getBoolean(key, false);
    }

    public static boolean isSendImageEnabled() {
        return supporterSwitch("supporter_chat_send_image");
    }

    public static boolean isSendMediaEnabled() {
        return supporterSwitch("supporter_chat_send_media");
    }

    public static boolean isSendVoiceEnabled() {
        return supporterSwitch("supporter_chat_send_voice");
    }

    public static boolean isSendEmojiEnabled() {
        return supporterSwitch("supporter_chat_send_emoji");
    }

    /** A conversation made on the first send of a supporter chat stays a supporter session. */
    public static void onConversationCreated(Conversation conversation) {
        com.ss.android.ugc.aweme.im.sdk.chat.ChatParams chatParams = com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker.getCurrentChatParams();
        if (conversation != null && chatParams != null && chatParams.getChatType() == 4) {
            trackSession(conversation.getConversationId());
        }
    }

    /**
     * A single chat nothing can be sent to: its peer is unknown (no uid in the id) or blocked by
     * the user, as the cached peer says.
     */
    public static boolean isUnavailableChat(Conversation conversation) {
        if (conversation == null || !conversation.isSingleChat()) {
            return false;
        }
        long peerUid = com.bytedance.im.core.model.MemberIdUtils.getMemberId(conversation.getConversationId());
        if (peerUid <= 0) {
            return true;
        }
        IMUser peer = IMUserCache.getUser(String.valueOf(peerUid), "", "isUnavailableChat");
        return peer != null && peer.isBlock();
    }

    /**
     * The conversation's name as its core info holds it, else the cached display name of the peer
     * of a single chat; null when neither is known.
     */
    public static String getDisplayName(Conversation conversation) {
        if (conversation == null) {
            return null;
        }
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        if (coreInfo != null && !TextUtils.isEmpty(coreInfo.getName())) {
            return coreInfo.getName();
        }
        if (!conversation.isSingleChat()) {
            return null;
        }
        IMUser user = IMUserCache.getUser(String.valueOf(ConversationMemberManager.getConversationIndex(conversation.getConversationId())), "", "getDisplayName");
        return user != null ? user.getDisplayName() : null;
    }
}
