/*
 * Holds a red-envelope notice through GenericViewHolder unchanged, adding only a constructor that
 * passes the view and type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeNoticeContent;

public final class FansGroupInvitePswViewHolder extends GenericViewHolder<RedEnvelopeNoticeContent> {
    public FansGroupInvitePswViewHolder(View itemView, int type) {
        super(itemView, type);
    }

}
