/*
 * Reuses the shared live-room holder as it is, and only makes isSelfMessage always return true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public final class ShareLiveSendViewHolder extends ShareLiveReceiveViewHolder2 {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public ShareLiveSendViewHolder(View view, int i) {
        super(view, i);
    }
}
