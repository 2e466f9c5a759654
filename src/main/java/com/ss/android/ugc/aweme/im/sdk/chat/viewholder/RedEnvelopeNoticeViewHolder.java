/*
 * Holder for red envelope notice content; it only passes the view and item type to the shared red
 * envelope base.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeNoticeContent;

public final class RedEnvelopeNoticeViewHolder extends BaseRedEnvelopeViewHolder<RedEnvelopeNoticeContent> {

    public RedEnvelopeNoticeViewHolder(View view, int i) {
        super(view, i);
    }
}
