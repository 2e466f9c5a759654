/*
 * Callback for touches on an emoji cell, receiving the view, the motion event, an int and the
 * EmojiItem.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import kotlin.Metadata;

@Metadata
public interface EmojiTouchListener {
    boolean onEmojiTouch(View view, MotionEvent motionEvent, int i, EmojiItem emojiItem);
}
