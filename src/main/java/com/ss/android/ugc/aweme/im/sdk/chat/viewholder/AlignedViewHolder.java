/*
 * Emoji message holder that reports every message it binds as the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class AlignedViewHolder extends EmojiViewHolder {

    public AlignedViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
