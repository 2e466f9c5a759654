package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

/**
 * A content whose one-line hint can name its sender, as group chats show it ("name: hint").
 */
public class SenderContent extends BaseContent {
    /**
     * The hint, led by the sender's name when showSender is set and a name is given; bracket puts
     * the name in brackets.
     */
    public String wrapMsgHint(boolean showSender, boolean bracket, String senderName, String conversationId) {
        String hint = getMsgHint();
        if (!showSender || TextUtils.isEmpty(senderName)) {
            return hint;
        }
        return (bracket ? "[" + senderName + "]" : senderName + ": ") + hint;
    }
}
