/*
 * Final subclass of StickerViewHolder that adds no behaviour and only forwards its constructor
 * arguments.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class FinalStickerViewHolder extends StickerViewHolder {
    public FinalStickerViewHolder(View view, int i) {
        super(view, i);
    }
}
