/*
 * Behaves exactly like TextBaseViewHolder, except that isSelfMessage always returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class TextEmojiViewHolder extends TextBaseViewHolder {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public TextEmojiViewHolder(View view, int viewType) {
        super(view, viewType);
    }
}
