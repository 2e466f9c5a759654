package com.ss.android.ugc.aweme.emoji.utils.span;

import android.widget.EditText;

import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor;

/**
 * Draws the emoji codes ("[name]") typed or pasted into an edit field as their images, through the
 * app's emoji text processor.
 */
public final class EmojiSpanHelper {
    private EmojiSpanHelper() {
    }

    public static void applyEmojiSpans(EditText editText) {
        if (editText != null) {
            EmojiTextProcessor.instance.applyEmojis(editText);
        }
    }
}
