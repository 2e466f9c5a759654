/*
 * Holds a placeholder cell and keeps a view reference alongside the item view; PlaceholderAdapter
 * passes the same view for both.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public PlaceholderViewHolder(View view, View view2) {
        super(view2);
        this.view = view;
    }
}
