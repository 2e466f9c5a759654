/*
 * GroupCardViewHolder whose isSelfMessage always returns true, so bind tags the card as the user's
 * own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfGroupCardViewHolder extends GroupCardViewHolder {
    public SelfGroupCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
