/*
 * Variant of GroupCardViewHolder2 whose only change is that isSelfMessage returns true for
 * whatever message it binds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class GroupCardCompactViewHolder extends GroupCardViewHolder2 {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public GroupCardCompactViewHolder(View view, int i) {
        super(view, i);
    }
}
