/*
 * Receives text from EmojiPanelController; onTextCommit gets only non-empty text on send.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

public interface TextActionListener {
    /**
     * 内容提交
     */
    void onTextCommit(String str);

    void onTextEdit(String str);
}
