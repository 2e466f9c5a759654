/*
 * Callbacks an emoji chooser sends out: delete, click or selection of an emoji, and the more and
 * manage actions.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.view.View;

import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import kotlin.Metadata;

@Metadata
public interface EmojiChooseListener {
    void onDeleteClick();

    void onEmojiClick(View view, EmojiItem emojiItem, int i);

    void onEmojiSelected(EmojiItem emojiItem);

    void onMoreClick();

    void onManageClick();
}
