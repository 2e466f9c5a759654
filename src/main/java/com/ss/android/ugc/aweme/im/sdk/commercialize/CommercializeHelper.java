package com.ss.android.ugc.aweme.im.sdk.commercialize;

import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enterprise chats: the personal info the user agreed to share with a company (kept per
 * conversation as a system content) goes along with the next message sent there, once.
 */
public final class CommercializeHelper {
    public static final Map<String, SystemContent> pendingPersonalInfo = new ConcurrentHashMap<>();

    private CommercializeHelper() {
    }

    /** Attaches the conversation's waiting personal info, if any, to the content and drops it. */
    public static void consumePersonalInfo(String conversationId, BaseContent content) {
        if (conversationId == null || content == null) {
            return;
        }
        SystemContent info = pendingPersonalInfo.remove(conversationId);
        if (info != null) {
            content.extContent = info;
        }
    }
}
