package com.ss.android.ugc.aweme.im.sdk.abtest;

/**
 * The send that BindPhoneMsgSender runs at once, after a prompt, or not at all, depending on the
 * chat limit.
 */
public interface EmojiSendCallback {
    void sendMsg();
}
