/*
 * Holder for red envelope card content; it only passes the view and item type to the generic
 * holder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeContent;

public final class RedEnvelopeCardViewHolder extends GenericViewHolder<RedEnvelopeContent> {

    public RedEnvelopeCardViewHolder(View view, int i) {
        super(view, i);
    }
}
