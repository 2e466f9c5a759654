/*
 * Behaves exactly like ReferenceTextViewHolder, except that isSelfMessage always returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class FinalStickerEmojiViewHolder extends ReferenceTextViewHolder {

    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public FinalStickerEmojiViewHolder(View view, int viewType) {
        super(view, viewType);
    }
}
