/*
 * A LiveCardViewHolder whose isSelfMessage always returns false, reporting every message as not
 * the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public final class PswCommentViewHolder extends LiveCardViewHolder {
    public PswCommentViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public boolean isSelfMessage() {
        return false;
    }

}
