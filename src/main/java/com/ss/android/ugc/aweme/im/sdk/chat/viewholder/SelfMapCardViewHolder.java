/*
 * MapCardViewHolder whose isSelfMessage always returns true, so bind tags each map card as the
 * user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfMapCardViewHolder extends MapCardViewHolder {
    public SelfMapCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
