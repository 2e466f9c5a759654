/*
 * StickerCardViewHolder variant whose only change is returning true from isSelfMessage for every
 * message it binds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class StickerCardCompactViewHolder extends StickerCardViewHolder {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public StickerCardCompactViewHolder(View view, int i) {
        super(view, i);
    }
}
