package com.ss.android.ugc.aweme.im.sdk.module.session;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSetting;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;
import java.util.Map;

/**
 * Helpers the sessions and the chat screen share: the shared Gson, opening a user's profile from a
 * session, the log line of a chat being entered, and what the session list reads off a
 * conversation (reminder, unread mentions, order index).
 */
public final class SessionHelper {
    public static final SessionHelper INSTANCE = new SessionHelper();
    /** The same object, under the name some callers use. */
    public static final SessionHelper instance = INSTANCE;
    public static final Companion Companion = new Companion();

    private final Gson gson = new Gson();

    private SessionHelper() {
    }

    public final Gson getGson() {
        return gson;
    }

    /** Logs the conversation a chat screen opens with; nothing for a conversation not yet stored. */
    public final void reportConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        ImLog.logInfo("SessionHelper", "enter conversation " + conversation.getConversationId()
                + " unread=" + conversation.getUnreadCount());
    }

    public final void openUserProfile(String uid) {
        ImUserProfileNavigator.INSTANCE.openProfile(uid);
    }

    /** A tap on a user in a session list or panel opens that user's profile. */
    public final void handleUserClick(String uid) {
        openUserProfile(uid);
    }

    public final void onAvatarClick(String uid) {
        openUserProfile(uid);
    }

    /**
     * When the user's reminder on this conversation was set (ms), from the conversation's own
     * settings; 0 when it has none.
     */
    public final long getReminderTime(Conversation conversation) {
        String time = getSettingExt(conversation, "a:reminder_time");
        if (time == null) {
            return 0;
        }
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The reminder's text, from the conversation's own settings; the session's title when the
     * reminder carries none.
     */
    public final CharSequence getReminderText(SessionRequest session, Conversation conversation) {
        String text = getSettingExt(conversation, "a:reminder_text");
        if (text != null && text.length() > 0) {
            return text;
        }
        return session.getTitle() == null ? "" : session.getTitle();
    }

    /** Where the conversation sorts in its box: its order index as the conversation holds it. */
    public final long getOrderIndex(Conversation conversation) {
        return conversation == null ? 0 : conversation.getSortOrder();
    }

    private String getSettingExt(Conversation conversation, String key) {
        ConversationSetting setting = conversation == null ? null : conversation.getSettingInfo();
        Map<String, String> ext = setting == null ? null : setting.getExt();
        return ext == null ? null : ext.get(key);
    }

    public static final class Companion {
        /** Whether the conversation holds unread messages that mention the user. */
        public final boolean hasUnreadMark(Conversation conversation) {
            List<?> mentions = conversation == null ? null : conversation.getUnreadSelfMentionedMessages();
            return mentions != null && !mentions.isEmpty();
        }

        public final void openUserProfile(String uid) {
            INSTANCE.openUserProfile(uid);
        }

        /**
         * Readies a reused popup for a new anchor: a window still showing at another anchor is
         * closed first, so that it is shown again where the new anchor is.
         */
        public final void showAtAnchor(android.widget.PopupWindow popupWindow, android.view.View anchor) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
}
