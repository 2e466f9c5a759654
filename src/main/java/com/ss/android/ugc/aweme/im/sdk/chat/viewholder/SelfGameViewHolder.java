/*
 * Shows the same game invite card as GameViewHolder, but isSelfMessage returns true, marking the
 * message as the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class SelfGameViewHolder extends GameViewHolder {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public SelfGameViewHolder(View view, int i) {
        super(view, i);
    }
}
