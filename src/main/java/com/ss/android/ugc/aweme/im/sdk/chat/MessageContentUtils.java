package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

/**
 * The chat list's message view types, and the typed content of a message.
 */
public enum MessageContentUtils {
    ;

    /**
     * The message's JSON content read into the content class of its type. Null for a null
     * message or empty content.
     */
    public static BaseContent content(Message2 message) {
        if (message == null) {
            return null;
        }
        return GsonHelper.fromJson(message.getContent(), MessageUtils.getContentClass(message.getMsgType()));
    }
}
