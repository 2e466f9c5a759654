/*
 * Holder for red envelope notice card content; it only passes the view and item type to the
 * generic holder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeNoticeContent;

public final class RedEnvelopeNoticeCardViewHolder extends GenericViewHolder<RedEnvelopeNoticeContent> {


    public RedEnvelopeNoticeCardViewHolder(View view, int i) {
        super(view, i);
    }

}
