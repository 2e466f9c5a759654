package com.ss.android.ugc.aweme.im.sdk.model;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;

/**
 * The model of one chat row: the message and the content parsed from it.
 */
public class ChatItemModel {
    public final Message2 message;
    public final BaseContent content;

    public ChatItemModel(Message2 message, BaseContent content) {
        this.message = message;
        this.content = content;
    }

    public Message2 getMessage() {
        return this.message;
    }

    public BaseContent getContent() {
        return this.content;
    }
}
