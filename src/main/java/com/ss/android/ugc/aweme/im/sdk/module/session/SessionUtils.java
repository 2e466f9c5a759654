package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.text.TextUtils;

import com.bytedance.im.core.model.Conversation;

/**
 * Checks on the conversations behind the session list.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    /**
     * A conversation is a valid session once it has an id.
     */
    public static boolean isValid(Conversation conversation) {
        return conversation != null && !TextUtils.isEmpty(conversation.getConversationId());
    }
}
