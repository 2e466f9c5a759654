/*
 * A CommentViewHolder whose isSelfMessage always returns true; all other binding is inherited
 * unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class SelfCommentViewHolder extends CommentViewHolder {
    public SelfCommentViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
