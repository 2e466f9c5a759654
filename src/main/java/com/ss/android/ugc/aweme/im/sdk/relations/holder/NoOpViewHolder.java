/*
 * Relation view holder whose bind does nothing, so the view it was given stays exactly as
 * inflated.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpViewHolder<ITEM> extends AnimatedRelationViewHolder<ITEM> {
    @Override
    public void bind(ITEM item, ITEM item2, int i) {
    }

    public NoOpViewHolder(View view) {
        super(view);
    }
}
