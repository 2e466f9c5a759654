/*
 * Shows a share card as the user's own message by making isSelfMessage always return true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ShareCardSendViewHolder extends ShareCardViewHolder {
    public ShareCardSendViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }

}
