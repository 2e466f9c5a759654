/*
 * Behaves as LiveShareMessageViewHolder, except that isSelfMessage always returns true for every
 * bound message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class EnabledViewHolder extends LiveShareMessageViewHolder {
    public EnabledViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
