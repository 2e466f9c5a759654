package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * A text worth showing: not null and not only blanks.
     */
    public static boolean isValid(String str) {
        return isNotBlank(str);
    }

    /**
     * Whether the conversation id is that of a single chat: "0:<type>:<uid>:<uid>" with the
     * single-chat type (see MemberIdUtils.getConversationId).
     */
    public static boolean isSingleChatId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        String[] parts = conversationId.split(":");
        return parts.length == 4
                && String.valueOf(com.bytedance.im.core.client.constants.ConversationType.SINGLE_CHAT).equals(parts[1]);
    }
}
