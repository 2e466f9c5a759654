package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import com.bytedance.im.core.model.Message2;

/**
 * The one-line hints the session list shows for a message.
 */
public final class MessageHintUtils {
    private MessageHintUtils() {
    }

    /**
     * The hint on one line: line breaks become spaces, leading and trailing blanks go; "" for none.
     */
    public static String formatHint(Message2 message, String hint) {
        if (hint == null) {
            return "";
        }
        return hint.replace('\n', ' ').replace('\r', ' ').trim();
    }
}
