/*
 * Live-share card holder whose isSelfMessage returns true; everything else is inherited from the
 * receive holder unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ShareLiveSelfViewHolder extends ShareLiveReceiveViewHolder {
    public ShareLiveSelfViewHolder(View itemView, int chatPanelMode) {
        super(itemView, chatPanelMode);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
