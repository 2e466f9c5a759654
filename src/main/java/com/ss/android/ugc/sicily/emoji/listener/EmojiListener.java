/*
 * Callback that receives the EmojiItem chosen in the emoji panel through getPriority.
 */
package com.ss.android.ugc.sicily.emoji.listener;

import com.ss.android.ugc.sicily.emoji.model.EmojiItem;

import kotlin.Metadata;

@Metadata
public interface EmojiListener {
	//emoji点击事件
	public void getPriority(EmojiItem emojiItem);
}
