/*
 * Reuses ActivityCardViewHolder's binding unchanged and overrides only isSelfMessage, returning
 * true for every message it shows.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfActivityCardViewHolder extends ActivityCardViewHolder {
    public SelfActivityCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
