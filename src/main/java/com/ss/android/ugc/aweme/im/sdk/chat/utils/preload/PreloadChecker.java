package com.ss.android.ugc.aweme.im.sdk.chat.utils.preload;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatConfigHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat-room preloading. When the preload config is open, a room's session may be loaded before
 * the room opens (kept here under the room id), and the room's secondary views are inflated late.
 */
public final class PreloadChecker {
    public static final PreloadChecker INSTANCE = new PreloadChecker();

    /** Preloaded sessions by chat room id. */
    public final Map<Integer, ConversationSession> preloadedSessions = new HashMap<>();

    private PreloadChecker() {
    }

    public static boolean isEnabled() {
        return ChatConfigHolder.INSTANCE.isOpen();
    }

    /** Views that can wait are inflated on first use while preloading is on. */
    public static boolean shouldDeferInflate() {
        return isEnabled();
    }

    /**
     * The session preloaded for this room, or null when none was or it belongs to another
     * conversation.
     */
    public final synchronized ConversationSession getPreloadedSession(String conversationId, int chatRoomId) {
        ConversationSession session = preloadedSessions.get(chatRoomId);
        if (session == null || conversationId == null || !conversationId.equals(session.getSessionId())) {
            return null;
        }
        return session;
    }

    /** With preloading on, the list keeps as many views as the config preloads. */
    public final void attach(RecyclerView recyclerView) {
        if (isEnabled()) {
            recyclerView.setItemViewCacheSize(ChatConfigHolder.INSTANCE.getConfig().preloadItemNum);
        }
    }

    public final synchronized void release(int chatRoomId) {
        preloadedSessions.remove(chatRoomId);
    }
}
