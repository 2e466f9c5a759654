/*
 * Holds a red-envelope notice through BaseRedEnvelopeViewHolder unchanged, adding only a
 * constructor that passes the view and type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeNoticeContent;

public final class FansGroupInviteGuideViewHolder extends BaseRedEnvelopeViewHolder<RedEnvelopeNoticeContent> {
    public FansGroupInviteGuideViewHolder(View itemView, int type) {
        super(itemView, type);
    }

}
