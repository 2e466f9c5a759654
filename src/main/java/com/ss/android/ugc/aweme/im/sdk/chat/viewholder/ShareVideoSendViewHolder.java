/*
 * Marks shared-video messages as the user's own, passes the display config on to the base holder
 * and replaces the cover load's extra tag by the send value.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareDisplayConfig;

public class ShareVideoSendViewHolder extends ShareVideoViewHolder {

    public ShareVideoSendViewHolder(View itemView, int viewType, ShareDisplayConfig config) {
        super(itemView, viewType, config);
        bizTag = "IMShareAwemeSend";
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
