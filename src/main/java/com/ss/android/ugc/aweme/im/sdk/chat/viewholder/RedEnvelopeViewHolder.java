/*
 * Holder for red envelope content; it only passes the view and item type to the shared red
 * envelope base.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeContent;

public final class RedEnvelopeViewHolder extends BaseRedEnvelopeViewHolder<RedEnvelopeContent> {

    public RedEnvelopeViewHolder(View view, int i) {
        super(view, i);
    }
}
