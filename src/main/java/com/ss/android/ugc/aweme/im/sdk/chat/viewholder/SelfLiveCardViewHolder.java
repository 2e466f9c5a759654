/*
 * Live card holder identical to LiveCardViewHolder except that isSelfMessage returns true instead
 * of false.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public final class SelfLiveCardViewHolder extends LiveCardViewHolder {

    public SelfLiveCardViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }

}
