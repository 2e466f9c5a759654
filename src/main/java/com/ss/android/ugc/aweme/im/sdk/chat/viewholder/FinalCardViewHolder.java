/*
 * Final subclass of CardViewHolder2 that adds no behaviour and only forwards its constructor
 * arguments.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class FinalCardViewHolder extends CardViewHolder2 {
    public FinalCardViewHolder(View view, int i) {
        super(view, i);
    }
}
