/*
 * Behaves exactly like AtFriendInteractViewHolder, except that isSelfMessage always returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class FinalTextEmojiViewHolder extends AtFriendInteractViewHolder {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public FinalTextEmojiViewHolder(View view, int viewType) {
        super(view, viewType);
    }
}
