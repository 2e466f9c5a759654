/*
 * Variant of FriendVideoDmCommentViewHolder that overrides isSelfMessage() to return true, so
 * every message it shows counts as the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class FriendVideoDmCommentSelfViewHolder extends FriendVideoDmCommentViewHolder {

    public FriendVideoDmCommentSelfViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
