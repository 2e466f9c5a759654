package com.ss.android.ugc.aweme.im.sdk.core;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

/**
 * Sec uid helpers of the user queries: the peer's sec uid of a conversation, and a log line for
 * each query that goes out without one, naming the caller.
 */
public final class SecUidHelper {
    private SecUidHelper() {
    }

    public static void checkSecUid(Class<?> caller, String method, String secUid) {
        if (TextUtils.isEmpty(secUid)) {
            ImLog.logInfo("SecUidHelper", caller.getSimpleName() + "." + method + " without secUid");
        }
    }

    public static String getSecUidByConversationId(String conversationId) {
        return ImCoreUtils.getSecUidByConversationId(conversationId);
    }
}
