/*
 * Abstract base for red-envelope message holders that overrides isSelfMessage so that every
 * message it shows counts as the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeBaseContent;

public abstract class GenericViewHolder<CONTENT extends RedEnvelopeBaseContent> extends BaseRedEnvelopeViewHolder<CONTENT> {

    public GenericViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }
}
