package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The placeholder row the list shows while it has no sessions; its layout carries the text.
 */
public final class EmptySessionViewHolder extends RecyclerView.ViewHolder {

    public EmptySessionViewHolder(View view) {
        super(view);
    }
}
