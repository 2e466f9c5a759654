/*
 * Panel callback that adds a close-button event to the emoji selection callback it extends.
 */
package com.ss.android.ugc.sicily.emoji.listener;

import kotlin.Metadata;

@Metadata
public interface EmojiPanelOperator extends EmojiListener {
	//点击关闭按钮
	public void onCloseClicked();
}
