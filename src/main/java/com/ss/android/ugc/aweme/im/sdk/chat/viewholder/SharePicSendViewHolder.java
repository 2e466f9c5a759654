/*
 * Shows a shared picture as the user's own message and replaces the extra tag passed with the
 * cover image load by the send value.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SharePicSendViewHolder extends SharePicViewHolder {
    public SharePicSendViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        bizTag = "IMSharePicSend";
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
