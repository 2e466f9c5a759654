package com.bytedance.im.core.model;

import android.text.TextUtils;

import com.bytedance.im.core.internal.utils.CoreUtils;

/**
 * Reads the other member of a single chat from its conversation id, which ends with the uids of
 * its two members separated by ':'.
 */
public class MemberIdUtils {

    /** The uid of the member other than the signed-in user; 0 for an id of no single chat. */
    public static long getMemberId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return 0;
        }
        String[] parts = conversationId.split(":");
        if (parts.length < 2) {
            return 0;
        }
        try {
            long first = Long.parseLong(parts[parts.length - 2]);
            long second = Long.parseLong(parts[parts.length - 1]);
            return first == CoreUtils.getCurrentUserId() ? second : first;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long fromConversationId(String conversationId) {
        return getMemberId(conversationId);
    }

    /** The id of the single chat of the signed-in user with uid: its two uids, the smaller first, last. */
    public static String getConversationId(long uid) {
        long self = CoreUtils.getCurrentUserId();
        return "0:" + com.bytedance.im.core.client.constants.ConversationType.SINGLE_CHAT + ":"
                + Math.min(self, uid) + ":" + Math.max(self, uid);
    }
}
