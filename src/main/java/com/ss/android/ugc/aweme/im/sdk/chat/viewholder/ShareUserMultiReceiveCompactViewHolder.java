/*
 * Subclass of ShareUserMultiReceiveViewHolder that differs only by reporting isSelfMessage as true
 * for every message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ShareUserMultiReceiveCompactViewHolder extends ShareUserMultiReceiveViewHolder {
    @Override
    public boolean isSelfMessage() {
        return true;
    }

    public ShareUserMultiReceiveCompactViewHolder(View view, int i) {
        super(view, i);
    }
}
