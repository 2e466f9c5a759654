/*
 * Fixed message mappings. getMessageSummary always returns the same word, and
 * getMessageSummaryById returns null for any input. getMessageType maps a MessageContent config to
 * 60 and anything else, null included, to -1.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.MessageContent;

public class MessageTypeUtils {
    public static String getMessageSummaryById(long j, Message2 message2) {
        return null;
    }

    public static String getMessageSummary(Message2 message2) {
        return "message";
    }

    public static int getMessageType(DefaultConfig defaultConfig) {
        if (defaultConfig instanceof MessageContent) {
            return 60;
        }
        return -1;
    }
}
