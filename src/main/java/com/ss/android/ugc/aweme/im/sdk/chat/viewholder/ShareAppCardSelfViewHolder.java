/*
 * Variant of the app-share card holder whose isSelfMessage always returns true, leaving all
 * binding and layout to its parent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ShareAppCardSelfViewHolder extends ShareAppCardViewHolder {

    public ShareAppCardSelfViewHolder(View itemView, int chatPanelMode) {
        super(itemView, chatPanelMode);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
