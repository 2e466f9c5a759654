/*
 * Receives emoji events from EmojiInputBridge; a true consumeEmojiInput stops the emoji from being
 * typed into the field.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.View;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

public interface EmojiPanelListener {
    boolean consumeEmojiInput(String str, int i);

    void onEmojiClick(EmojiModel emojiModel, int i, int i2);

    void onEmojiItemClick(View view, EmojiModel emojiModel, int i, int i2);

    void onEmojiPanelDismiss();

    void recordEmoji(String str, int i);
}
